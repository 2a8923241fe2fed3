package app.framework.common.ui.reading_preference

import android.os.Bundle
import app.framework.common.BaseActivity

class ReadingPreferenceActivity : BaseActivity() {

    companion object {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // replace rather than add, so running again after recreation still leaves a single
        // fragment in the content view.
        supportFragmentManager.beginTransaction().replace(
                android.R.id.content,
                ReadingPreferenceFragment.newInstance()
        ).commit()
    }
}
