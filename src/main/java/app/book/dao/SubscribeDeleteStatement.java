/*
 * Shared delete statement that removes subscribe rows matching both a bookId, bound first, and a
 * userId, bound second.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SubscribeDeleteStatement extends SharedSQLiteStatement {
	public SubscribeDeleteStatement(RoomDatabase roomDatabase) {
		super(roomDatabase);
	}

	@Override
	public final String createQuery() {
		return "delete from subscribe where bookId=? and userId=?";
	}
}
