/*
 * Shared update statement that records a book's new chapter count, last chapter and update time,
 * after copying the row's chapterUpdateTime into chapterLatestUpdate.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookChapterUpdateStatement extends SharedSQLiteStatement {
	public BookChapterUpdateStatement(RoomDatabase roomDatabase) {
		super(roomDatabase);
	}

	@Override
	public final String createQuery() {
		return "update `book` set chapterLatestUpdate=chapterUpdateTime, `chapterCount`=?, `lastChapterId`=?, `lastChapterTitle`=?, `bookUpdateTime`=? where bookId=?";
	}
}
