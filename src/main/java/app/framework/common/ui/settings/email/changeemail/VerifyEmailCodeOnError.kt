/*
 * Turns a failed code check into a Notice built from the formatter's code and desc, and pushes it
 * onto errorSubject.
 */
package app.framework.common.ui.settings.email.changeemail

import app.model.Notice
import errors.ErrorMessageFormatter

internal class VerifyEmailCodeOnError(private val model: ChangeEmailViewModel) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    model.errorSubject.onNext(Notice(ErrorMessageFormatter.parse(it).code, ErrorMessageFormatter.parse(it).desc))
  }
}
