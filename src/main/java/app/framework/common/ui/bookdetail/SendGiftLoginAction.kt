/*
 * Runs SendGiftAction only through requireLoginThenCall, passing 665 and details.
 */
package app.framework.common.ui.bookdetail

class SendGiftLoginAction(
    private val fragment: BookDetailFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) =
        fragment.requireLoginThenCall(665, "details", SendGiftAction(fragment))
}
