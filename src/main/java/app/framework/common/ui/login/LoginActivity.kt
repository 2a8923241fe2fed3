package app.framework.common.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.framework.common.BaseActivity

/**
 * Hosts LoginFragment as the activity's only content.
 */
class LoginActivity : BaseActivity() {

  companion object {

      /** The companion, under the name the dispatchers read. */

      @JvmField val launcher = this

    fun start(context: Context) {
      context.startActivity(Intent(context, LoginActivity::class.java))
    }

    /**
     * Same target as start(), for callers that launch it themselves, for example to get a result
     * back.
     */
    fun createIntent(context: Context): Intent {
      return Intent(context, LoginActivity::class.java)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Show the login screen as the activity's only content.
    if (savedInstanceState == null) {
      val transaction = supportFragmentManager.beginTransaction()
      transaction.replace(android.R.id.content, LoginFragment(), null)
      transaction.commit()
    }
  }
}
