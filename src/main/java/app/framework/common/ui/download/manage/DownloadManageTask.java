/*
 * Runs one of three side effects chosen by kind. Kind 0 pushes true into the download view model's
 * toggle subject, kind 1 posts feedback from the submit-feedback fragment, and any other value
 * pushes true into the library view model's refresh subject.
 */
package app.framework.common.ui.download.manage;

import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.ui.library.LibraryViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.FileNotFoundException;

public final class DownloadManageTask implements io.reactivex.functions.Action {
    public final int kind;
    public final Object target;

    public DownloadManageTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // RunAction
    public final void run() throws FileNotFoundException {
        int kind = this.kind;
        if (kind == 0) {
            DownloadManageViewModel viewModel = (DownloadManageViewModel) this.target;
            Intrinsics.checkNotNullParameter(viewModel, "this$0");
            viewModel.toggleSubject.onNext(Boolean.TRUE);
        } else if (kind != 1) {
            LibraryViewModel viewModel = (LibraryViewModel) this.target;
            Intrinsics.checkNotNullParameter(viewModel, "this$0");
            viewModel.refreshSubject.onNext(Boolean.TRUE);
        } else {
            SubmitFeedBackFragment.postFeed((SubmitFeedBackFragment) this.target);
        }
    }
}
