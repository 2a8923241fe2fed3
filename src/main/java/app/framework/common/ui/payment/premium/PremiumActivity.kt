/*
 * Hosts the premium list screen by adding a PremiumListFragment over the content area.
 */
package app.framework.common.ui.payment.premium

import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity
import com.noveldawn.app.R

class PremiumActivity : BaseActivity() {
    companion object {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_mine_common)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(android.R.id.content, PremiumListFragment())
        }
    }
}
