/*
 * Shared update statement that sets bookUpdateState to 1 for the book whose bookId is bound as its
 * only argument.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookSetUpdateStateStatement extends SharedSQLiteStatement {
	public BookSetUpdateStateStatement(RoomDatabase roomDatabase) {
		super(roomDatabase);
	}

	@Override
	public final String createQuery() {
		return "update `book` set bookUpdateState=1 where bookId=?";
	}
}
