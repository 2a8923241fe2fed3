/*
 * Forwards the Notice from a passed code check to the view model's verifyCodeSubject.
 */
package app.framework.common.ui.settings.email.changeemail

import app.model.Notice

internal class VerifyEmailCodeOnNext(private val model: ChangeEmailViewModel) : (Notice) -> Unit {
  override fun invoke(it: Notice) {
    model.verifyCodeSubject.onNext(it)
  }
}
