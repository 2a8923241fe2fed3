/*
 * Relays a chosen reason to the dialog's onItemSelected, doing nothing when it is unset.
 */
package app.framework.common.ui.bookdetail

class InfringementItemSelectAction(private val dialog: BookInfringementReportDialog) :
    (String) -> Unit {
    override fun invoke(ref: String) {
            dialog.onItemSelected?.invoke(ref)
    }


}
