/*
 * Reacts to a swipe-to-refresh gesture for one of two fragments chosen by kind. With 0 it treats
 * owner as a GenreMoreFragment, which reopens paging and reloads its data. Any other value means a
 * NotificationFragment, which resets its view model unless it is in edit mode. owner must match
 * kind, or the cast in onRefresh throws ClassCastException.
 */
package app.framework.common.ui.genre.more;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.BaseFragment;
import app.framework.common.ui.message.NotificationFragment;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.MessageListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GenreRefreshListener
implements SwipeRefreshLayout.OnRefreshListener {
    public final BaseFragment owner;
    public final int kind;

    public GenreRefreshListener(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 0: {
                GenreMoreFragment genreMoreFragment = (GenreMoreFragment)this.owner;
                GenreMoreFragment.Companion companion = GenreMoreFragment.Companion;
                Intrinsics.checkNotNullParameter(genreMoreFragment, "this$0");
                // hasMoreData is set back to true before the refresh call, undoing any end-of-data
                // state left by the previous list.
                genreMoreFragment.getLoadMoreListener().setHasMoreData(true);
                genreMoreFragment.getViewModel().refresh();
                return;
            }
            default: {
                NotificationFragment notificationFragment = (NotificationFragment)this.owner;
                NotificationFragment.Companion companion = NotificationFragment.Companion;
                Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
                // While editing, a pull to refresh only stops the indicator.
                if (notificationFragment.isEditMode) {
                    // checkNotNull throws if the binding is gone, so this path expects the
                    // fragment's view to still exist.
                    ViewBinding viewBinding = notificationFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((MessageListBinding)viewBinding).messageListRefresh.setRefreshing(false);
                    return;
                }
                notificationFragment.getViewModel().reset();
                return;
            }
        }
    }
}
