/*
 * After a passed code check, drops the Notice and switches the chain to the repository's
 * loadDefaults call.
 */
package app.framework.common.ui.settings.email.changeemail

import app.model.Notice
import app.model.User
import io.reactivex.SingleSource

internal class VerifyEmailCodeFlatMap(private val model: ChangeEmailViewModel) :
  (Notice) -> SingleSource<out User> {
  override fun invoke(it: Notice): SingleSource<out User> {
    return model.repository.loadDefaults()
  }
}
