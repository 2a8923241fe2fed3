/*
 * Handles the dislike button on a recommended book in the library. It reads the book at the stored
 * position, sends an unlike request through the view model's repository and logs an analytics
 * event. It then removes the book from both the view model's list and the adapter, and closes the
 * highlight guide. When the adapter is left empty, the fragment's recommend list is set to an
 * empty list.
 */
package app.framework.common.ui.library;

import android.view.View;

import io.reactivex.functions.Consumer;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import group.deny.app.analytics.AnalyticsHelper;
import group.deny.highlight.HighlightGuide;

import io.reactivex.disposables.Disposable;

import io.reactivex.Single;

import kotlin.collections.EmptyList;

import app.model.BookShelf;
import app.model.ExtendBookShelf;

import org.json.JSONObject;

public final class LibraryDislikeClickListener implements View.OnClickListener {
    public final LibraryFragment fragment;
    public final int position;
    public final HighlightGuide highlight;

    public LibraryDislikeClickListener(LibraryFragment libraryFragment, int i, HighlightGuide highlightGuide) {
        this.fragment = libraryFragment;
        this.position = i;
        this.highlight = highlightGuide;
    }

    @Override
    public final void onClick(View view) {
        // JSONObject.put declares a checked exception; it is rethrown unchanged below.
        try {
            LibraryFragment fragment = this.fragment;
            int position = this.position;
            HighlightGuide highlight = this.highlight;
            // The position is fixed when the listener is created, so it must still point at the
            // same item in the adapter; otherwise get throws or picks a different book.
            BookShelf book = ((ExtendBookShelf) fragment.getRecommendAdapter().getData().get(position)).bookShelf;
            LibraryViewModel model = fragment.getViewModel();
            // tId must be a decimal integer string, or parseInt throws NumberFormatException,
            // which the catch rethrows.
            int parsedBookId = Integer.parseInt(book.tId);
            Single single = model.repository.markUnlike(parsedBookId);
            Consumer consumer = MarkUnlikeSubscriber.INSTANCE;
            // The same subscriber handles both success and error, and the disposable is kept in
            // the view model's disposables.
            Disposable disposable = single.subscribe(consumer, consumer);
            model.getDisposables().add(disposable);
            String bookId = book.tId;
            // group_id is the item's page index as a string; page 3, for example, gives "3".
            String groupId = String.valueOf(((ExtendBookShelf) fragment.getRecommendAdapter().getData().get(position)).getPageIndex());
            JSONObject object = new JSONObject();
            object.put("book_id", bookId);
            object.put("group_id", groupId);
            SensorsDataAPI sensorsDataAPI = AnalyticsHelper.INSTANCE.getSensorsDataApi();
            // The analytics event is skipped when no analytics API is available.
            if (sensorsDataAPI != null) {
                sensorsDataAPI.track("in_library_recommend_dislike", object);
            }
            // The view model's list is updated before the adapter removes the item, because this
            // lookup reads the adapter's data at that position.
            fragment.getViewModel().recommendList.remove(fragment.getRecommendAdapter().getData().get(position));
            fragment.getRecommendAdapter().remove(position);
            highlight.dismiss();
            if (fragment.getRecommendAdapter().getData().isEmpty()) {
                LibraryFragment.setRecommendList(fragment, EmptyList.INSTANCE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast lets a checked Throwable leave onClick without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
