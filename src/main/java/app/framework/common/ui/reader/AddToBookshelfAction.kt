/*
 * Callable that queues one background job to add the fragment's book to the bookshelf, logs the
 * event with two analytics trackers, then closes the reader.
 */
package app.framework.common.ui.reader

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import app.work.WorkScheduler

class AddToBookshelfAction(private val fragment: ReaderFragment) : () -> Unit {
    override fun invoke() {
        val workData = workDataOf("book_id" to fragment.bookId)
        // With REPLACE, any job still held under this unique name is replaced by this request
        // rather than kept alongside it.
        WorkScheduler.workManager.beginUniqueWork(
            "AddToBookshelfWorker",
            ExistingWorkPolicy.REPLACE,
            WorkScheduler.requestFactory.createWorkRequest("AddToBookshelfWorker", workData) as OneTimeWorkRequest
        ).enqueue()
        BookEventTracker.logAddToWishlist(fragment.bookId.toString())
        BookEventTracker.mFbLogger.flush()
        // This passes "3" as the source code, while AddToLibraryAction passes "0".
        AnalyticsHelper.trackBookInLib(fragment.bookId.toString(), fragment.viewModel.bookInfo?.status.toString(), true, "3")
        fragment.exitReader()
    }
}
