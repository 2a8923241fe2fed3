/*
 * Whenever it receives a loaded id list, clears the cache at the revision of the last
 * BookshelfOperation in the captured list; the id list itself is never read.
 */
package group.deny.app.data.job

import app.model.BookshelfOperation
import app.service.BookApi

internal class BookshelfPullJobRunJobThrowable3(
  private val ops: List<BookshelfOperation>,
  private val repository: BookApi,
) :
  (List<Int>) -> Unit {
  override fun invoke(ids: List<Int>) {
    // With no operations there is no revision, so nothing is cleared.
    if (ops.isNotEmpty()) {
      ops.last().let { op ->
        repository.clearCache(op.revision.toInt())
      }
    }
  }
}
