/*
 * Adds the view model's subscribed ids to the adapter's unlocked set and copies its all-subscribed
 * flag.
 */
package app.framework.common.ui.reader

internal class SubscribeIdsHandler(
  private val owner: ReaderFragment
) : (Unit) -> Unit by {
  with(owner) {
    val (subscribedIds, subscribedAll) = Pair(viewModel.subscribedIds, viewModel.subscribedAll)
    mAdapter.apply {
      unlockedIds.addAll(subscribedIds)
      allUnlocked = subscribedAll
    }
  }
}
