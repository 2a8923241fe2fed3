/*
 * Calls clearHistory on each invocation and ignores the id set it receives.
 */
package group.deny.app.data.job

import app.service.BookApi

internal class BookHistoryPullJobRunJobThrowable3(private val repository: BookApi) :
  (Set<Int>) -> Unit {
  override fun invoke(ids: Set<Int>) {
    repository.clearHistory()
  }
}
