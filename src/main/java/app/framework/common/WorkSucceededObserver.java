/*
 * Watches a WorkManager job for the fragment. Once the work has succeeded, it passes the saved
 * page name and the application's stored page model to handlePageData.
 */
package app.framework.common;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import domain.PageModel;

import kotlin.jvm.internal.Intrinsics;

public final class WorkSucceededObserver implements Observer {
    public final ActionDialogDelegateFragment fragment;
    public final String page;

    public WorkSucceededObserver(ActionDialogDelegateFragment actionDialogDelegateFragment, String str) {
        this.fragment = actionDialogDelegateFragment;
        this.page = str;
    }

    @Override
    public final void onChanged(Object obj) {
        ActionDialogDelegateFragment actionDialogDelegateFragment = this.fragment;
        String str = this.page;
        // The cast and the getState call assume a non-null WorkInfo; a null value throws.
        WorkInfo workInfo = (WorkInfo) obj;
        int i = ActionDialogDelegateFragment.ZERO;
        Intrinsics.checkNotNullParameter(actionDialogDelegateFragment, "this$0");
        // The enqueued, running, blocked, failed and cancelled states are ignored.
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            // Assumes the application object is a MatrixApplication; the page model is read at the
            // moment of success, not when the observer was created.
            PageModel pageModel = ((MatrixApplication) actionDialogDelegateFragment.requireContext().getApplicationContext()).sessionHolder;
            if (pageModel != null) {
                actionDialogDelegateFragment.handlePageData(str, pageModel);
            }
        }
    }
}
