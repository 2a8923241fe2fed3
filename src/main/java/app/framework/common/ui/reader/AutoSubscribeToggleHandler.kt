/*
 * Records an auto-subscribe toggle on the fragment and forwards it to the view model.
 */
package app.framework.common.ui.reader

internal class AutoSubscribeToggleHandler(
  private val owner: ReaderFragment
) : (Boolean) -> Unit by {
  with(owner) {
    autoSubscribe = it
    viewModel.setAutoSubscribe(it)
  }
}
