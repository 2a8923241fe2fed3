/*
 * Updates the chapter progress of the view model's current book through its repository, using the
 * count given at construction with fixed mode and sort values.
 */
package app.framework.common.ui.download;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadRangeTask implements Action {
    public final int count;
    public final int mode;
    public final int sort;
    public final DownloadViewModel viewModel;

    public DownloadRangeTask(DownloadViewModel downloadViewModel, int count) {

        // Mode is always 1 and sort always 0 for this task; only count comes from the caller.
        this.mode = 1;
        this.sort = 0;
        this.viewModel = downloadViewModel;
        this.count = count;
    }

    @Override
    public final void run() {

        DownloadViewModel downloadViewModel = this.viewModel;
        int mode = this.mode;
        int sort = this.sort;
        int count = this.count;
        Intrinsics.checkNotNullParameter(downloadViewModel, "this$0");
        downloadViewModel.bookRepository.updateChapterProgress(downloadViewModel.bookId, mode, sort, count);
    }
}
