package app.framework.common.ui.login

import app.model.Notice
import p3.parseError

internal class EmailLoginErrorSink(private val viewModel: SocialLoginViewModel) :
  (Throwable) -> Unit {

  override fun invoke(value: Throwable) {
    // Any Throwable becomes a code and description Notice on errors.
    val code = value.parseError().code
    val desc = value.parseError().desc
    viewModel.errors.onNext(Notice(code, desc))
  }
}
