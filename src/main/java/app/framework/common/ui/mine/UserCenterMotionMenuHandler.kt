/*
 * As a function object, passes a loaded menu list unchanged to the view model's
 * userCenterMenuSubject.
 */
package app.framework.common.ui.mine

import app.model.MotionMenu

internal class UserCenterMotionMenuHandler(private val viewModel: AccountCenterViewModel) :
    (List<MotionMenu>) -> Unit {
    override fun invoke(menus: List<MotionMenu>) {
        viewModel.userCenterMenuSubject.onNext(menus)
    }
}
