/*
 * Handles a click on a genre or tag list row. It reads the row's flItemClick callback and, when
 * one is set, calls it with the row name and the row's book id as a string, then reports the click
 * to the analytics helper. kind decides which view class the stored container is cast to. The book
 * and callback are read at click time, not when the listener is built.
 */
package app.framework.common.ui.genre.more;

import kotlin.jvm.functions.Function2;

import android.view.View;
import android.widget.FrameLayout;

import app.framework.common.ui.home.tag.TagListItem;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class GenreItemClickListener implements View.OnClickListener {
    public final int kind;
    public final FrameLayout container;
    public final String itemName;

    /**
     * container must be a BookGenreListItem when kind is 0 and a TagListItem otherwise, or onClick
     * fails with ClassCastException.
     */
    public GenreItemClickListener(FrameLayout container, String itemName, int kind) {
        this.kind = kind;
        this.container = container;
        this.itemName = itemName;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 belongs to a genre list item, any other kind to a tag list item
        switch (this.kind) {
            case 0: {
                BookGenreListItem bookGenreListItem = (BookGenreListItem)this.container;
                String name = this.itemName;
                int state = BookGenreListItem.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(bookGenreListItem, "this$0");
                Intrinsics.checkNotNullParameter(name, "$name");
                Function2 listener = bookGenreListItem.getFlItemClick();
                if (listener != null) {
                    // For the name "Romance" and a book id of 42 the callback gets ("Romance",
                    // "42"); a null callback skips only this call, not the tracking below.
                    listener.invoke(name, String.valueOf(bookGenreListItem.getBook().getId()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
        TagListItem tagListItem = (TagListItem)this.container;
        String name = this.itemName;
        int state = TagListItem.STATE_IDLE;
        Intrinsics.checkNotNullParameter(tagListItem, "this$0");
        Intrinsics.checkNotNullParameter(name, "$name");
        Function2 listener = tagListItem.getFlItemClick();
        if (listener != null) {
            listener.invoke(name, String.valueOf(tagListItem.getBook().getId()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
