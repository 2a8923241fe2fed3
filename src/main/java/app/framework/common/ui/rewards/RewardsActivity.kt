/*
 * Hosts the rewards screen by placing a RewardsFragment into the window's content view.
 */
package app.framework.common.ui.rewards

import android.os.Bundle
import app.framework.common.BaseActivity

/**
 * 签到与任务中心
 */
class RewardsActivity : BaseActivity() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing fragment, so it is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, RewardsFragment()).commit()
        }
    }
}
