package app.framework.common.ui.message

class DeleteSelectedAction(
    private val fragment: NotificationFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            viewModel.delMessage(controller.getSelectedItems().toIntArray())
        }
    }
}
