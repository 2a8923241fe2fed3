/*
 * Shows ChangeEmailFragment over a ChangeEmailViewModel that is shared at activity scope. Back
 * presses reset the view model's state to INPUT_EMAIL before the screen closes.
 */
package app.framework.common.ui.settings.email.changeemail

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseActivity
import app.framework.common.ui.settings.email.EmailState

class ChangeEmailActivity : BaseActivity() {

    lateinit var mViewModel: ChangeEmailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this, ChangeEmailViewModel.Factory()).get(ChangeEmailViewModel::class.java)
        // Skipped after recreation, because the fragment manager has already restored the
        // fragment.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(android.R.id.content, ChangeEmailFragment()).commit()
    }

    override fun onBackPressed() {
        // From any other state, null included, back only resets the state to INPUT_EMAIL.
        when (mViewModel.state.value) {
            EmailState.INPUT_EMAIL -> super.onBackPressed()
            else -> mViewModel.state.value = EmailState.INPUT_EMAIL
        }
    }

    companion object {

    }
}
