/*
 * Maps a BookShelfFlag to one subscribe row using INSERT OR IGNORE, so a row that conflicts with a
 * stored one is skipped and the stored row is kept.
 */
package app.book.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import pa.BookShelfFlag;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SubscribeInsertAdapter extends EntityInsertionAdapter {
	public SubscribeInsertAdapter(RoomDatabase roomDatabase) {
		super(roomDatabase);
	}

	@Override
	public final String createQuery() {
		return "INSERT OR IGNORE INTO `subscribe` (`bookId`,`chapterId`,`entire`,`userId`) VALUES (?,?,?,?)";
	}

	@Override
	public final void bind(SupportSQLiteStatement supportStatement, Object obj) {
		BookShelfFlag bookShelfFlag = (BookShelfFlag) obj;
		supportStatement.bindLong(1, bookShelfFlag.bookId);
		supportStatement.bindLong(2, bookShelfFlag.chapterId);
		// entire is stored as 1 or 0, and the readers in SubscribeDaoImpl treat any nonzero value
		// as true.
		supportStatement.bindLong(3, bookShelfFlag.entire ? 1 : 0);
		supportStatement.bindLong(4, bookShelfFlag.userId);
	}
}
