/*
 * Hosts ProfileFragment as the activity's whole content view.
 */
package app.framework.common.ui.profile

import android.os.Bundle
import app.framework.common.BaseActivity

class ProfileActivity: BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added only on first creation, because after recreation the fragment manager restores the
        // existing fragment.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ProfileFragment())
                .commit()
    }
}
