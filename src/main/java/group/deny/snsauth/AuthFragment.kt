/*
 * Every sign-in result ends as an AuthResult passed to viewModel.updateResult, so a caller only
 * needs to observe result. Google results arrive through an Activity Result launcher that onCreate
 * hands to GoogleLoginManager. LINE and Facebook results both come back through the older
 * onActivityResult and are told apart by LINE_REQUEST_CODE. The client ids arrive as fragment
 * arguments and are read lazily on first use.
 */
package group.deny.snsauth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException

/**
 * A view-less fragment that hosts the sign-in flows AuthManager starts, receives their results and
 * reports them through [viewModel].
 */
class AuthFragment : Fragment() {

  /**
   * Read lazily from the arguments that newInstance sets; null when the caller passed null or the
   * fragment has no arguments.
   */
  val googleClientId: String? by lazy { arguments?.getString(ARG_GOOGLE_CLIENT_ID) }
  val lineChannelId: String? by lazy { arguments?.getString(ARG_LINE_CHANNEL_ID) }

  /**
   * The ViewModel is scoped to this fragment through ViewModelProvider(this), so a recreated
   * fragment gets the same instance and its latest result.
   */
  val viewModel: AuthViewModel by lazy { ViewModelProvider(this)[AuthViewModel::class.java] }
  val result: LiveData<AuthResult> get() = viewModel.result

  /**
   * The lazy block calls requireContext(), so the first read must happen once the fragment is
   * attached, as it does in onCreate.
   */
  val googleLoginManager: GoogleLoginManager by lazy { GoogleLoginManager(requireContext(), googleClientId) }
  /**
   * Facebook's callback manager takes every non-LINE result from onActivityResult and passes it on
   * to the FacebookLoginCallback that onCreate registers.
   */
  private val callbackManager = CallbackManager.Factory.create()

  /**
   * The launcher is registered while the fragment is constructed, because the Activity Result API
   * only allows registration before the fragment is created.
   */
  private val googleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    try {
      // getResult throws ApiException when sign-in did not succeed. The token is the server auth
      // code, else the ID token, else an empty string.
      val account = GoogleSignIn.getSignedInAccountFromIntent(it.data).getResult(ApiException::class.java)
      viewModel.updateResult(
        AuthResult.Succeed(mapOf("token" to (account.serverAuthCode ?: account.idToken ?: "")), AuthType.AUTH_TYPE_GOOGLE)
      )
    } catch (e: ApiException) {
      // A cancel status becomes Canceled and any other status becomes Failure, and both keep the
      // status code.
      viewModel.updateResult(
        if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) AuthResult.Canceled(e.statusCode, AuthType.AUTH_TYPE_GOOGLE)
        else AuthResult.Failure(e.statusCode, AuthType.AUTH_TYPE_GOOGLE)
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The launcher is handed over before the manager becomes a lifecycle observer, so the manager
    // holds it before any lifecycle event reaches it.
    googleLoginManager.resultLauncher = googleLauncher
    lifecycle.addObserver(googleLoginManager)
    // The callback is registered on the shared LoginManager instance each time this fragment is
    // created.
    LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback(this))
  }

  /** No Twitter SDK is in the app, so a Twitter login ends as canceled. */
  fun loginTwitter() {
    viewModel.updateResult(AuthResult.Canceled(4001, AuthType.AUTH_TYPE_TWITTER))
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // LINE succeeds only with RESULT_OK and an "access_token" extra. Any other result code, or a
    // missing token, is reported as Canceled with code 1002.
    if (requestCode == LINE_REQUEST_CODE) {
      val token = data?.getStringExtra("access_token")
      viewModel.updateResult(
        if (resultCode == Activity.RESULT_OK && token != null) AuthResult.Succeed(mapOf("token" to token), AuthType.AUTH_TYPE_LINE)
        else AuthResult.Canceled(1002, AuthType.AUTH_TYPE_LINE)
      )
    } else {
      // Every other request code is treated as a Facebook login result.
      callbackManager.onActivityResult(requestCode, resultCode, data)
    }
  }

  companion object {
    private const val ARG_GOOGLE_CLIENT_ID = "google_client_id"
    private const val ARG_LINE_CHANNEL_ID = "line_channel_id"
    private const val LINE_REQUEST_CODE = 2022

    /**
     * Either id may be null, in which case the matching lazy property reads as null.
     */
    fun newInstance(googleClientId: String?, lineChannelId: String?) = AuthFragment().apply {
      arguments = Bundle().apply {
        putString(ARG_GOOGLE_CLIENT_ID, googleClientId)
        putString(ARG_LINE_CHANNEL_ID, lineChannelId)
      }
    }
  }
}
