/*
 * Tells DiffUtil how the reading-history list changed. Rows are the same item when their bookId
 * matches, and their contents are unchanged only when every compared field matches as well.
 */
package app.framework.common.ui.history;

import androidx.recyclerview.widget.DiffUtil;

import app.model.BookListItem2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryDiffCallback
extends DiffUtil.Callback {
    public List<BookListItem2> oldList;
    public List<BookListItem2> newList;

    public HistoryDiffCallback(List<BookListItem2> oldList, List<BookListItem2> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Called only for pairs that areItemsTheSame accepted; a row with the same bookId but new
        // progress or readTime returns false, so DiffUtil reports a change rather than a removal
        // and insertion.
        BookListItem2 oldItem = this.oldList.get(oldPosition);
        BookListItem2 newItem = this.newList.get(newPosition);
        boolean sameId = oldItem.bookId == newItem.bookId;
        return sameId & Intrinsics.areEqual(oldItem.name, newItem.name) & Intrinsics.areEqual(oldItem.author, newItem.author) & Intrinsics.areEqual(oldItem.cover, newItem.cover) & Intrinsics.areEqual(oldItem.chapterTitle, newItem.chapterTitle) & Intrinsics.areEqual(oldItem.progress, newItem.progress) & Intrinsics.areEqual(oldItem.readTime, newItem.readTime);
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        return this.oldList.get(oldPosition).bookId == this.newList.get(newPosition).bookId;
    }

    @Override
    public final Object getChangePayload(int oldPosition, int newPosition) {
        // With no payload, a changed row is rebound in full.
        return null;
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }
}
