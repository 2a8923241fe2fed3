/*
 * Turns Facebook SDK callbacks into AuthResult values on the fragment's view model. Success
 * carries the access token under the key "token", cancel gives code 3001 and error gives 3002.
 */
package group.deny.snsauth

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

class FacebookLoginCallback(private val authFragment: AuthFragment) :
  FacebookCallback<LoginResult> {
  override fun onSuccess(loginResult: LoginResult) {
    authFragment.viewModel
      .updateResult(AuthResult.Succeed(mapOf("token" to loginResult.accessToken.token), AuthType.AUTH_TYPE_FACEBOOK))
  }

  override fun onCancel() {
    authFragment.viewModel.updateResult(AuthResult.Canceled(3001, AuthType.AUTH_TYPE_FACEBOOK))
  }

  override fun onError(error: FacebookException) {
    authFragment.viewModel.updateResult(AuthResult.Failure(3002, AuthType.AUTH_TYPE_FACEBOOK))
    // Only the code reaches the caller; the exception details are printed and not passed on.
    error.printStackTrace()
  }
}
