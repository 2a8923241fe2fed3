package group.deny.app.data.job

import app.service.BookApi
import jc.w_2

internal class BookHistoryPullJobRunJobThrowable5(private val repository: BookApi) :
  (Set<Int>) -> w_2<out List<Int>> {
  override fun invoke(ids: Set<Int>): w_2<out List<Int>> {
    // The set becomes an IntArray in iteration order; the second argument is always false.
    return repository.loadBooksByIds(ids.toIntArray(), false)
  }
}
