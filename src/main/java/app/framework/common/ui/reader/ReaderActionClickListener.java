/*
 * Handles clicks for two reader buttons chosen by kind. Kind 0 leaves the reader. Any other kind
 * adds the open book to the library, records the event with the analytics trackers, then leaves.
 * Each path that completes ends by reporting the click to the auto-track helper.
 */
package app.framework.common.ui.reader;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.app.analytics.AnalyticsHelper;
import group.deny.app.analytics.BookEventTracker;
import group.deny.platform_api.PlatformAnalytics;
import app.model.Book;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderActionClickListener implements View.OnClickListener {

    public final int kind;
    public final ReaderFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ReaderFragment this$0 = fragment;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.exitReader();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;

            // Order matters here. The library add and the first tracker call run before the
            // analytics field is checked. If mAnalytics is unset, those two steps have already
            // happened when the exception below is thrown, and the reader does not exit.
            default:
                ReaderFragment this$02 = fragment;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.getViewModel().addToLibrary();
                String bookId = String.valueOf(this$02.getBookId());
                Intrinsics.checkNotNullParameter(bookId, "bookId");
                BookEventTracker.trackAddToLibrary(bookId);
                PlatformAnalytics platformAnalytics = BookEventTracker.mAnalytics;
                // Stays null when there is no book info. String.valueOf then gives the text
                // "null", so the status is sent as "null". A book with status 1 is sent as "1".
                Integer num = null;
                if (platformAnalytics != null) {
                    platformAnalytics.trackAddToLibrary();
                    String bookId2 = String.valueOf(this$02.getBookId());
                    Book book = this$02.getViewModel().getBookInfo();
                    AnalyticsHelper.trackAddToBookshelf(bookId2, String.valueOf(book != null ? Integer.valueOf(book.getStatus()) : num),
                            true, "2");
                    // Exit comes only after both tracker calls have succeeded.
                    this$02.exitReader();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Reached only when mAnalytics is null. It throws
                // UninitializedPropertyAccessException, so the throw below never runs.
                Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                throw null;
        }
    }

    public ReaderActionClickListener(ReaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
