/*
 * Shared update statement that clears bookUpdateState to 0 for the book whose bookId is bound as
 * its only argument.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookResetUpdateStateStatement extends SharedSQLiteStatement {
	public BookResetUpdateStateStatement(RoomDatabase roomDatabase) {
		super(roomDatabase);
	}

	@Override
	public final String createQuery() {
		return "update `book` set bookUpdateState=0 where bookId=?";
	}
}
