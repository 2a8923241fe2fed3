/*
 * Function object that maps a Notice to the Single returned by pullCloudHistory("0"); the notice
 * itself is never read.
 */
package group.deny.app.data.job

import app.model.Notice
import app.service.BookApi
import io.reactivex.SingleSource

internal class BookHistoryPullJobRunJobThrowable2(private val repository: BookApi) :
  (Notice) -> SingleSource<out Set<Int>> {
  override fun invoke(notice: Notice): SingleSource<out Set<Int>> {
    return repository.pullCloudHistory("0")
  }
}
