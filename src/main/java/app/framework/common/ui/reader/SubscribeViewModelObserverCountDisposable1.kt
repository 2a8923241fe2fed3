/*
 * Maps a count to a Completable that loads books for the first count ids in availableIds. Success
 * goes to subscriptionState and errors go to catalogEntries.
 */
package app.framework.common.ui.reader

import errors.ErrorMessageFormatter
import io.reactivex.Completable

internal class SubscribeViewModelObserverCountDisposable1(
    private val viewModel: SubscribeViewModel
) : Function1<Int, Completable> {
    override fun invoke(it: Int): Completable {
        val list = viewModel.availableIds.value
            ?: emptyList()
        // subList needs 0 <= it <= list size, so an absent or empty list allows only 0.
        val s = list.subList(0, it).toList()
        return viewModel.dataSource.loadBooks(viewModel.bookId, s.toIntArray())
            .doOnSuccess {
                viewModel.subscriptionState.onNext(it)
            }
            .doOnError {
                viewModel.catalogEntries.onNext(ErrorMessageFormatter.parse(it).code to ErrorMessageFormatter.parse(it).desc)
            }.ignoreElement().onErrorComplete()
    }
}
