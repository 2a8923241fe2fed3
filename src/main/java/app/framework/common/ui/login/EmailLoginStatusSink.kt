/*
 * Forwards each email-login status value, unchanged, to the view model's emailLoginStatus subject.
 */
package app.framework.common.ui.login

internal class EmailLoginStatusSink(private val viewModel: SocialLoginViewModel) :
  (Boolean) -> Unit {

  override fun invoke(value: Boolean) {
    viewModel.emailLoginStatus.onNext(value)
  }
}
