/*
 * Shows a HistoryFragment as the whole content view, adding it only on first creation so that a
 * recreated activity keeps the restored instance.
 */
package app.framework.common.ui.history

import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity

class HistoryActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(android.R.id.content, HistoryFragment())
            }
        }
    }
}
