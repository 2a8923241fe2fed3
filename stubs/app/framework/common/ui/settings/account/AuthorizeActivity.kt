package app.framework.common.ui.settings.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Stand-in for the Sign in with Apple screen (a sign-in service, not rebuilt here). It finishes at
 * once with RESULT_CANCELED and no id token, as an unavailable sign-in would, so linking Apple on
 * the account screen never binds.
 */
class AuthorizeActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        /** The result extra that would carry Apple's id token. */
        const val KEY_ID_TOKEN = "id_token"

        @JvmStatic
        fun getAppleLinkIntent(context: Context): Intent = Intent(context, AuthorizeActivity::class.java)
    }
}
