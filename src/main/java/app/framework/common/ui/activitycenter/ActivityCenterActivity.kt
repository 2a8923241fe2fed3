package app.framework.common.ui.activitycenter

import android.os.Bundle

import app.framework.common.BaseActivity

import com.noveldawn.app.R

class ActivityCenterActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_mine_common)

        val fragment =
            ActivityCenterFragment()
        val fm = supportFragmentManager
        // Replacing android.R.id.content puts the fragment in place of the layout set above. This
        // runs only when there is no saved state.
        if (savedInstanceState == null) fm.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

}
