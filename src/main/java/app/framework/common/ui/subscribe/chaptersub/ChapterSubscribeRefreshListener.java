/*
 * Swipe-to-refresh handler for the chapter subscription screen: each pull clears the view model's
 * disposables and requests chapter subscription data again with argument 0.
 */
package app.framework.common.ui.subscribe.chaptersub;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterSubscribeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ChapterSubscribeFragment fragment;

    public ChapterSubscribeRefreshListener(ChapterSubscribeFragment chapterSubscribeFragment) {
        this.fragment = chapterSubscribeFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        ChapterSubscribeFragment chapterSubscribeFragment = this.fragment;
        int i3 = ChapterSubscribeFragment.DEFAULT_VALUE;
        // A null fragment throws here on the first pull, not at construction.
        Intrinsics.checkNotNullParameter(chapterSubscribeFragment, "this$0");
        ChapterSubscribeViewModel viewModel = chapterSubscribeFragment.getViewModel();
        // Clearing before the new request stops work tracked in disposables from delivering after
        // the fresh request has started.
        viewModel.disposables.clear();
        viewModel.requestChapterSubscribeData(0);
    }
}
