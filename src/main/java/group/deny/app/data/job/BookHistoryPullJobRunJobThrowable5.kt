/*
 * Loads books for an id set through loadBooksByIds, passing the ids as an IntArray in set
 * iteration order, with false as the second argument.
 */
package group.deny.app.data.job

import app.service.BookApi
import io.reactivex.SingleSource

internal class BookHistoryPullJobRunJobThrowable5(private val repository: BookApi) :
  (Set<Int>) -> SingleSource<out List<Int>> {
  override fun invoke(ids: Set<Int>): SingleSource<out List<Int>> {
    return repository.loadBooksByIds(ids.toIntArray(), false)
  }
}
