package group.deny.app.data.job

import app.service.BookApi
import jc.w_2

internal class BookshelfPullJobRunJobThrowable2(private val repository: BookApi) :
  (Set<Int>) -> w_2<out List<Int>> {
  override fun invoke(ids: Set<Int>): w_2<out List<Int>> {
    // Ids keep the set's iteration order once copied into the IntArray.
    return repository.loadBooksByIds(ids.toIntArray())
  }
}
