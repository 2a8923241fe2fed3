/*
 * Shows a login-expired alert whose positive button goes to a login listener and negative button
 * to a back listener, and tapping outside does not dismiss it. When a result returns, RESULT_OK
 * just closes this activity. Any other code runs the back path, which finishes the activity and
 * then launches the app's home navigation URI in a cleared task.
 */
package app.framework.common.ui.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.framework.common.BaseActivity
import com.noveldawn.app.R

class LoginExpiredAlertActivity : BaseActivity() {

  companion object {
    const val defaultResult = Activity.RESULT_CANCELED
  }

  private var alertDialog: AlertDialog? = null

  override fun onActivityResult(
    requestCode: Int, resultCode: Int, data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only RESULT_OK counts as success, so a cancel or any other code falls through to the back
    // path.
    if (resultCode == Activity.RESULT_OK) {
      finish()
    } else {
      onBackPressed()
    }
  }

  override fun onBackPressed() {
    super.onBackPressed()
    // Go back to the home screen in a fresh task.
    val uri =
      (Uri.Builder().authority(getString(R.string.navigation_uri_host)).path("home")).scheme(
        getString(R.string.navigation_uri_scheme)
      ).build()
    val intent = Intent("elritix.intent.action.NAVIGATION", uri)
    intent.addCategory("android.intent.category.DEFAULT")
    // NEW_TASK with CLEAR_TASK drops the existing task's stack so home starts fresh, and
    // setPackage keeps the intent inside this app.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    intent.setPackage(packageName)
    startActivity(intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val dialog = AlertDialog.Builder(this)
      .setTitle(R.string.dialog_title_login_expired)
      .setMessage(R.string.dialog_text_login_expired)
      .setPositiveButton(R.string.dialog_button_login_expired, LoginExpiredAlertLoginListener(this))
      .setNegativeButton(R.string.cancel, LoginExpiredAlertBackListener(this))
      .create()
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
    alertDialog = dialog
  }

  override fun onDestroy() {
    // Dismissing here stops the shown dialog from outliving its window.
    alertDialog?.dismiss()
    alertDialog = null
    super.onDestroy()
  }
}
