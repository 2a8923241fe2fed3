/*
 * Handles the delete dialog's confirmation: if any history book is selected, it runs
 * RemoveBooksTask with the selected ids on the IO scheduler, then runs ViewModelSignalRunnable
 * when that completes. The view model's disposables hold the subscription.
 */
package app.framework.common.ui.history

import app.framework.common.ui.bookdetail.ViewModelSignalRunnable

class DeleteConfirmListener(val fragment: HistoryFragment) :
    HistoryDeleteDialog.OnConfirmListener {
    override fun onConfirm(removeHistory: Boolean) {
        // With an empty selection nothing runs, so no task and no signal.
        if (!fragment.adapter.selectedBookIds.isEmpty()) {
            val model = fragment.viewModel
            val bookIds = fragment.adapter.selectedBookIds
            io.reactivex.Completable.fromAction(RemoveBooksTask(bookIds, model, removeHistory))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnComplete(ViewModelSignalRunnable(model, 1))
                .subscribe()
                .let(model.disposables::add)
        }
    }
}
