/*
 * Data access for the subscribe table, keyed by user and book. It offers a one-time check of the
 * entire flag, two live queries that re-run when the table changes, inserts that keep existing
 * rows, and a delete. The one-shot methods acquire and release their query or statement within the
 * call. Each observed query instead stays bound for the life of its Flowable.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import dao.SubscribeDao;
import pa.BookShelfFlag;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SubscribeDaoImpl implements SubscribeDao {
	public final RoomDatabase database;
	public final SubscribeInsertAdapter insertionAdapter;
	public final SubscribeDeleteStatement deleteStatement;

	public SubscribeDaoImpl(RoomDatabase roomDatabase) {
		this.database = roomDatabase;
		this.insertionAdapter = new SubscribeInsertAdapter(roomDatabase);
		this.deleteStatement = new SubscribeDeleteStatement(roomDatabase);
	}

	@Override
	public final boolean isEntire(int userId, int bookId) {
		// limit 1 stops at the first matching row. With no row, or a zero value, the method
		// returns false.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select entire from subscribe where userId=? and bookId=? limit 1", 2);
		query.bindLong(1, userId);
		query.bindLong(2, bookId);
		this.database.assertNotSuspendingTransaction();
		boolean z = false;
		Cursor cursor = DBUtil.query(this.database, query, false);
		try {
			if (cursor.moveToFirst()) {
				if (cursor.getInt(0) != 0) {
					z = true;
				}
			}
			return z;
		} finally {
			cursor.close();
			query.release();
		}
	}

	@Override
	public final void insertSubscribe(BookShelfFlag bookShelfFlag) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// The adapter uses INSERT OR IGNORE, so a row that conflicts with a stored one leaves
			// that stored row, including its entire flag, unchanged.
			this.insertionAdapter.insert(bookShelfFlag);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public final void insertSubscribes(List<BookShelfFlag> list) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// The whole list goes in under one transaction, so an exception on any row also rolls
			// back the rows already inserted.
			this.insertionAdapter.insert(list);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public final Flowable<int[]> observeChapterIds(int userId, int bookId) {
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select chapterId from subscribe where userId=? and bookId=?", 2);
		query.bindLong(1, userId);
		query.bindLong(2, bookId);
		// createFlowable re-runs the callable each time the subscribe table is invalidated, so the
		// query must outlive a single call. It is released in finalize, not in the finally block.
		return RxRoom.createFlowable(this.database, new String[]{"subscribe"}, new Callable<int[]>() {
			@Override
			public final int[] call() throws Exception {
				Cursor cursor = DBUtil.query(SubscribeDaoImpl.this.database, query, false);
				try {
					// Sized to the row count, so each chapterId fills one slot in cursor order; no
					// matching rows gives an empty array.
					int[] chapterIds = new int[cursor.getCount()];
					int i = 0;
					while (cursor.moveToNext()) {
						chapterIds[i] = cursor.getInt(0);
						i++;
					}
					return chapterIds;
				} finally {
					cursor.close();
				}
			}

			@Override
			public final void finalize() {
				query.release();
			}
		});
	}

	@Override
	public final Flowable<Boolean> observeEntire(int userId, int bookId) {
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select entire from subscribe where userId=? and bookId=?", 2);
		query.bindLong(1, userId);
		query.bindLong(2, bookId);
		return RxRoom.createFlowable(this.database, new String[]{"subscribe"}, new Callable<Boolean>() {
			@Override
			public final Boolean call() throws Exception {
				Cursor cursor = DBUtil.query(SubscribeDaoImpl.this.database, query, false);
				try {
					Boolean entire = null;
					// Returns null when no row matches or the first row's entire is NULL;
					// otherwise any nonzero value gives true.
					if (cursor.moveToFirst()) {
						Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
						if (value != null) {
							entire = Boolean.valueOf(value.intValue() != 0);
						}
					}
					return entire;
				} finally {
					cursor.close();
				}
			}

			@Override
			public final void finalize() {
				query.release();
			}
		});
	}

	@Override
	public final void deleteSubscribe(int bookId, int userId) {
		this.database.assertNotSuspendingTransaction();
		SupportSQLiteStatement statement = this.deleteStatement.acquire();
		// The parameter order here is bookId then userId, matching the delete's where clause,
		// while the other methods take userId first.
		statement.bindLong(1, bookId);
		statement.bindLong(2, userId);
		this.database.beginTransaction();
		try {
			statement.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			this.deleteStatement.release(statement);
		}
	}
}
