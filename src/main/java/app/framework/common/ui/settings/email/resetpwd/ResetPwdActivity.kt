/*
 * Hosts the reset-password flow: onCreate takes a ResetPwdViewModel scoped to this activity and
 * adds ResetPwdFragment on first creation only. Back leaves the screen only in INPUT_EMAIL; any
 * other emailState, null included, is sent back there through updateState.
 */
package app.framework.common.ui.settings.email.resetpwd

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseActivity
import app.framework.common.ui.settings.email.EmailState

class ResetPwdActivity : BaseActivity() {

  lateinit var mViewModel: ResetPwdViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mViewModel = ViewModelProvider(this, ResetPwdViewModel.ViewModelFactory())
      .get(ResetPwdViewModel::class.java)

    if (savedInstanceState == null) supportFragmentManager.beginTransaction()
      .replace(android.R.id.content, ResetPwdFragment())
      .commit()
  }

  override fun onBackPressed() {
    when (mViewModel.emailState.value) {
      EmailState.INPUT_EMAIL -> super.onBackPressed()
      else -> mViewModel.updateState(EmailState.INPUT_EMAIL)
    }
  }
}
