/*
 * Loads books for an id set through the one-argument loadBooksByIds, with the ids as an IntArray
 * in set iteration order.
 */
package group.deny.app.data.job

import app.service.BookApi
import io.reactivex.SingleSource

internal class BookshelfPullJobRunJobThrowable2(private val repository: BookApi) :
  (Set<Int>) -> SingleSource<out List<Int>> {
  override fun invoke(ids: Set<Int>): SingleSource<out List<Int>> {
    return repository.loadBooksByIds(ids.toIntArray())
  }
}
