/*
 * Hosts SettingsFragment: after setting the activity layout, it places the fragment in the
 * window's content root.
 */
package app.framework.common.ui.settings

import android.os.Bundle
import app.framework.common.BaseActivity
import com.noveldawn.app.R

class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)
        val transaction = supportFragmentManager.beginTransaction()
        // Only a fresh launch adds the fragment. After recreation the fragment manager restores
        // the existing one, and the empty transaction is still committed.
        if (savedInstanceState == null) transaction.replace(android.R.id.content, SettingsFragment(), null)
        transaction.commit()
    }

    companion object
}
