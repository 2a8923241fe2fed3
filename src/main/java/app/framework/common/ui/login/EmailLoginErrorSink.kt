/*
 * Publishes each email-login failure on errors as a Notice built from the error's resolved code
 * and description.
 */
package app.framework.common.ui.login

import app.model.Notice
import errors.resolve

internal class EmailLoginErrorSink(private val viewModel: SocialLoginViewModel) :
  (Throwable) -> Unit {

  override fun invoke(value: Throwable) {
    val code = value.resolve().code
    val desc = value.resolve().desc
    viewModel.errors.onNext(Notice(code, desc))
  }
}
