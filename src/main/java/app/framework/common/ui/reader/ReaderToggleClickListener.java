/*
 * Handles clicks for two reader controls picked by kind. Kind 0 scrolls the catalog list to the
 * current chapter and marks the catalog as positioned. Any other kind retries loading bookmarks
 * behind a loading state. Both paths track the click last.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.framework.common.widgets.DefaultStateHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import androidx.viewbinding.ViewBinding;
import app.ui.binding.ReaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderToggleClickListener implements View.OnClickListener {

    public final int kind;
    public final ReaderFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ReaderFragment this$0 = fragment;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // findCatalogPosition maps the current chapter's id to a catalog row, and the list
                // then selects that row.
                int i = this$0.findCatalogPosition(this$0.getViewModel().getCurrentChapter().getId());
                ViewBinding viewBinding = this$0.getBinding();
                Intrinsics.checkNotNull(viewBinding);
                ((ReaderBinding) viewBinding).readerCatalog.setSelection(i);
                // Set only after the selection, so the flag is true once the list has been moved.
                this$0.catalogPositioned = true;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;

            default:
                ReaderFragment this$02 = fragment;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                DefaultStateHelper defaultStateHelper = this$02.mBookmarkStateHelper;
                // If the bookmark helper is unset, an exception is thrown before loading starts,
                // and the click is not tracked.
                if (defaultStateHelper != null) {
                    // The loading state appears before the bookmark request, so the list shows
                    // progress while that request runs.
                    defaultStateHelper.showLoading();
                    this$02.getViewModel().loadBookmarks();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBookmarkStateHelper");
                throw null;
        }
    }

    public ReaderToggleClickListener(ReaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
