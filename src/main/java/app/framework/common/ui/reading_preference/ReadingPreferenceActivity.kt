package app.framework.common.ui.reading_preference

import android.os.Bundle
import app.framework.common.BaseActivity

class ReadingPreferenceActivity : BaseActivity() {

    companion object {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a first create puts the fragment in; a recreated activity keeps its restored one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(
                android.R.id.content,
                ReadingPreferenceFragment.newInstance()
        ).commit()
    }
}
