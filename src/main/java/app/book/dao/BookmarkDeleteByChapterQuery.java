/*
 * Supplies the delete that removes bookmarks matching a book, user, chapter position and chapter
 * id. Room compiles it once and shares the statement across calls.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkDeleteByChapterQuery
extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from bookmark where bookId=? and userId=? and chapterPosition=? and chapterId=?";
    }

    public BookmarkDeleteByChapterQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
