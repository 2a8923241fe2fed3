/*
 * Function object that calls clearHistory whenever it receives a Notice; the notice is not read.
 */
package group.deny.app.data.job

import app.model.Notice
import app.service.BookApi

internal class BookHistoryPushJobRunJobThrowable2(private val repository: BookApi) :
  (Notice) -> Unit {
  override fun invoke(notice: Notice) {
    repository.clearHistory()
  }
}
