package group.deny.app.data.job

import app.model.Notice
import app.service.BookApi
import jc.w_2

internal class BookHistoryPullJobRunJobThrowable2(private val repository: BookApi) :
  (Notice) -> w_2<out Set<Int>> {
  override fun invoke(notice: Notice): w_2<out Set<Int>> {
    // The notice is ignored; ids are always loaded with the argument "0".
    return repository.loadBookIds("0")
  }
}
