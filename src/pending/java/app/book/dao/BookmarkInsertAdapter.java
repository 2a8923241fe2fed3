package app.book.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import pa.Bookmark;
import v0.f_2;

/**
 * Indexes 1 to 9 follow the column list in c(), with id bound last at 9.
 */
public final class BookmarkInsertAdapter
extends EntityInsertionAdapter {
    @Override
    public final void bind(f_2 supportStatement, Object object) {
        object = (Bookmark)object;
        supportStatement.G(1, ((Bookmark)object).bookId);
        supportStatement.G(2, ((Bookmark)object).chapterId);
        supportStatement.G(3, ((Bookmark)object).chapterPosition);
        supportStatement.G(4, ((Bookmark)object).indexPosition);
        if (((Bookmark)object).chapterTitle == null) {
            supportStatement.Z(5);
        } else {
            supportStatement.m(5, ((Bookmark)object).chapterTitle);
        }
        if (((Bookmark)object).markDesc == null) {
            supportStatement.Z(6);
        } else {
            supportStatement.m(6, ((Bookmark)object).markDesc);
        }
        supportStatement.G(7, ((Bookmark)object).createTime);
        supportStatement.G(8, ((Bookmark)object).userId);
        supportStatement.G(9, ((Bookmark)object).id);
    }

    /**
     * nullif(?, 0) turns an id of 0 into NULL, so 0 itself is never written. Any other id is
     * written as given, and under OR REPLACE it replaces a conflicting row.
     */
    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `bookmark` (`bookId`,`chapterId`,`chapterPosition`,`indexPosition`,`chapterTitle`,`markDesc`,`createTime`,`userId`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
    }

    public BookmarkInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
