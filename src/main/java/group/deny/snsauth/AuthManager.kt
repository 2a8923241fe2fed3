/*
 * Adds or reuses one headless AuthFragment under a fixed tag, starts the sign-in for the chosen
 * provider, and reports the outcome through three callback properties. Each provider path leads to
 * an AuthResult in the fragment's view model. Setup errors write a Canceled result at once; the
 * SDK paths produce the result later. login then attaches a single observer to that LiveData. The
 * observer sends Succeed, Failure and Canceled to onSucceed, onFailed and onCanceled, and skips
 * the result held from an earlier login.
 */
package group.deny.snsauth

import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commitNow
import androidx.lifecycle.Observer
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import group.deny.snsauth.otherlogins.getLineLoginIntent
import kotlinx.coroutines.runBlocking

class AuthManager(
  private val fragmentManager: FragmentManager,
  builder: Builder
) {

  /**
   * The Builder values are copied once, so changing the Builder later does not affect this
   * manager.
   */
  private val googleClientId = builder.googleClientId
  private val lineChannelId = builder.lineChannelId

  var onSucceed: ((Map<String, String>, AuthType) -> Unit)? = null
  var onCanceled: ((code: Int, authType: AuthType) -> Unit)? = null
  var onFailed: ((code: Int, authType: AuthType) -> Unit)? = null

  data class Builder(private val fragmentManager: FragmentManager) {
    var googleClientId: String? = null
    var lineChannelId: String? = null
  }

  /**
   * The fragment is looked up or added only on first use. An existing fragment with this tag is
   * reused. commitNow attaches a new one before login touches its members, and container id 0 adds
   * it without a view.
   */
  private val authFragmentLazy = lazy {
    val tag = "Auth-Fragment"
    val authFragment =
      fragmentManager.findFragmentByTag(tag)
        ?: runBlocking {
          AuthFragment.newInstance(
            googleClientId = googleClientId,
            lineChannelId = lineChannelId
          ).also { newFragment ->
            fragmentManager.commitNow {
              add(0, newFragment, tag)
            }
          }
        }
    // This cast throws if a fragment of another type already holds the tag.
    authFragment as AuthFragment
  }

  private val authFragment: AuthFragment by authFragmentLazy

  fun login(authType: AuthType) {
    val fragment = authFragment
    // The result held from an earlier login; the new observer must not report it again.
    val previous = fragment.result.value
    when (authType) {
      AuthType.AUTH_TYPE_GOOGLE -> {
        // A null or empty client id shows a toast and records a Canceled result with
        // SIGN_IN_CANCELLED instead of signing in.
        if (fragment.googleClientId?.isNotEmpty() == true) {
          fragment.googleLoginManager.signIn()
        } else {
          Toast.makeText(
            fragment.requireContext(),
            "Empty google client Id or No google auth sdk!",
            Toast.LENGTH_SHORT
          ).show()
          fragment.viewModel.updateResult(AuthResult.Canceled(GoogleSignInStatusCodes.SIGN_IN_CANCELLED, AuthType.AUTH_TYPE_GOOGLE))
        }
      }
      AuthType.AUTH_TYPE_FACEBOOK -> {
        val accessToken = AccessToken.getCurrentAccessToken()
        // A still-valid Facebook session is logged out first, so each call starts a new login.
        if (accessToken != null && !accessToken.isExpired) {
          LoginManager.getInstance().logOut()
        }
        FacebookSdk.sdkInitialize(fragment.requireContext())
        LoginManager.getInstance().logIn(fragment, listOf("email", "public_profile"))
      }
      AuthType.AUTH_TYPE_LINE -> run {
        // Checks at runtime that the Line SDK is on the classpath. If it is missing, the code
        // records Canceled 1001, and return@run skips launching the intent.
        try {
          Class.forName("com.linecorp.linesdk.auth.LineLoginApi")
        } catch (e: ClassNotFoundException) {
          Toast.makeText(
            fragment.requireContext(),
            "Project not implementation Line sdk",
            Toast.LENGTH_SHORT
          ).show()
          fragment.viewModel.updateResult(AuthResult.Canceled(1001, AuthType.AUTH_TYPE_LINE))
          return@run
        }

        if (fragment.lineChannelId?.isNotEmpty() != true) {
          Toast.makeText(fragment.requireContext(), "Empty Line Channel Id", Toast.LENGTH_SHORT)
            .show()
          fragment.viewModel.updateResult(AuthResult.Canceled(1001, AuthType.AUTH_TYPE_LINE))
          return@run
        }

        val intent =
          getLineLoginIntent(fragment.requireContext(), fragment.lineChannelId!!)
        // The Line result returns to the fragment under request code 2022.
        fragment.startActivityForResult(intent, 2022)
      }
      AuthType.AUTH_TYPE_TWITTER -> {
        fragment.loginTwitter()
      }
    }

    val result = authFragment.result
    // Dropping older observers keeps repeated login calls from stacking observers and reporting
    // one result several times.
    result.removeObservers(authFragment)
    // The observer is tied to the fragment's lifecycle and runs only while that lifecycle is
    // active.
    result.observe(authFragment, Observer { authResult ->
      if (authResult === previous) return@Observer
      when (authResult) {
        is AuthResult.Failure -> {
          onFailed?.invoke(authResult.errorCode, authResult.authType)
        }
        is AuthResult.Canceled -> {
          onCanceled?.invoke(authResult.errorCode, authResult.authType)
        }
        is AuthResult.Succeed -> {
          onSucceed?.invoke(authResult.token, authResult.authType)
        }
      }
    })
  }

  /** The name the shared click dispatcher calls: starts the sign-in of [authType]. */
  fun startAuth(authType: AuthType) = login(authType)
}
