/*
 * Runs one of two UI actions chosen by kind. Kind 0 treats the target as a ChapterDownloadFragment
 * and emits 1 on its view model's balance subject. Any other kind treats the target as a
 * NotifierView and removes the click listener from its action view.
 */
package app.framework.common.ui.download;

import app.framework.common.widgets.swipedismiss.NotifierView;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadSwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The target's type must match kind, or the cast in run throws ClassCastException.
     */
    public DownloadSwitchRunnable(Object obj, int kind) {

        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                ChapterDownloadFragment chapterDownloadFragment = (ChapterDownloadFragment) this.target;
    ChapterDownloadFragment.Companion companion = ChapterDownloadFragment.companion;
    Intrinsics.checkNotNullParameter(chapterDownloadFragment, "this$0");
    chapterDownloadFragment.getViewModel().getBalanceSubject().onNext(1);
    return;
    default:
    NotifierView notifierView = (NotifierView) this.target;
    int defaultMode = NotifierView.defaultMode;
    Intrinsics.checkNotNullParameter(notifierView, "this$0");
    notifierView.binding.actionView.setOnClickListener(null);
            return;
        }
    }
}
