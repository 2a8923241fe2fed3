/*
 * Data access for the book table. It reads one book or many, mapping each row into a BookInfo,
 * inserts a whole BookInfo as a row, and runs three narrow updates for chapter info and the
 * update-state flag. Reads acquire a pooled RoomSQLiteQuery and open a cursor. A finally block
 * then closes the cursor and releases the query. Writes use either the insertion adapter or one of
 * three shared compiled statements, all built on the RoomDatabase passed to the constructor.
 */
package app.book.dao;

import android.database.Cursor;
import androidx.room.util.StringUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import pa.BookCategory;
import pa.BookInfo;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Reads and writes the book table. Each write follows one shape: bind the arguments, begin a transaction, run
 * the work, and mark it successful only if the work returned normally. The finally block ends it and does any
 * release, so they run even when the work throws.
 */
public final class BookDao2 extends BookDao {
	/**
	 * Every query, statement and transaction in this class goes through this database; the adapter
	 * and the statements below are built on the same instance.
	 */
	public final RoomDatabase database;
	/**
	 * Used by insertBook; it holds the INSERT OR REPLACE statement covering all 36 book columns.
	 */
	public final BookInsertAdapter insertionAdapter;
	/**
	 * Used only by updateChapterInfo. Its five placeholders take chapterCount, lastChapterId,
	 * lastChapterTitle, bookUpdateTime and bookId, in that order.
	 */
	public final BookChapterUpdateStatement chapterUpdateStatement;
	/**
	 * Used only by resetUpdateState, which writes bookUpdateState=0 for one bookId.
	 */
	public final BookResetUpdateStateStatement resetUpdateStateStatement;
	/**
	 * Used only by setUpdateState, which writes bookUpdateState=1; getBook reads the column back
	 * as a boolean, nonzero meaning true.
	 */
	public final BookSetUpdateStateStatement setUpdateStateStatement;

	public BookDao2(RoomDatabase roomDatabase) {
		this.database = roomDatabase;
		this.insertionAdapter = new BookInsertAdapter(roomDatabase);
		new AtomicBoolean(false);
		new AtomicBoolean(false);
		this.chapterUpdateStatement = new BookChapterUpdateStatement(roomDatabase);
		this.resetUpdateStateStatement = new BookResetUpdateStateStatement(roomDatabase);
		this.setUpdateStateStatement = new BookSetUpdateStateStatement(roomDatabase);
	}

	@Override
	public final void setUpdateState(int bookId) {
		// Room's guard against calling this blocking method from inside a suspending transaction.
		// It runs before the statement is acquired, so a failed check leaves nothing to release.
		this.database.assertNotSuspendingTransaction();
		// acquire hands out the shared compiled statement, and the release in the finally block
		// returns it so the next call can reuse it.
		SupportSQLiteStatement statement = this.setUpdateStateStatement.acquire();
		// Slot 1 is the statement's only placeholder, the bookId in its where clause. A bookId
		// with no row updates nothing and raises no error.
		statement.bindLong(1, bookId);
		this.database.beginTransaction();
		try {
			// The count of changed rows that executeUpdateDelete returns is not used.
			statement.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			this.setUpdateStateStatement.release(statement);
		}
	}

	@Override
	public final BookInfo getBook(int bookId) {
		// Pooled query with one argument slot. It is released in the finally block after the
		// cursor closes, whether or not the mapping throws.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from book where bookId=?", 1);
		query.bindLong(1, bookId);
		this.database.assertNotSuspendingTransaction();
		BookInfo bookInfo = null;
		Cursor cursor = DBUtil.query(this.database, query, false);
		try {
			// Columns are found by name, so select * works whatever their order in the table. A
			// missing column throws IllegalArgumentException here rather than mapping the wrong
			// data.
			int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
			int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
			int chapterCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterCount");
			int authorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
			int authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
			int captionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "caption");
			int shortCaptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortCaption");
			int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
			int subcategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subcategory");
			int lastChapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
			int lastChapterTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
			int chapterUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterUpdateTime");
			int voteNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voteNumber");
			int readNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "readNumber");
			int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
			int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
			int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
			int wordCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wordCount");
			int sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
			int entireSubscribeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entireSubscribe");
			int bookUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateTime");
			int chapterLatestUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterLatestUpdate");
			int evaluationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "evaluation");
			int bookUpdateStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
			int scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score");
			int bookTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookTag");
			int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
			int copyrightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "copyright");
			int isOriginalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOriginal");
			int ageClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ageClass");
			int authorHomeLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorHomeLink");
			int totalPvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPv");
			int vipBookLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipBookLabel");
			int bookVipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookVip");
			int isVipPreemptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVipPreempt");
			int vertIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vert");
			// Only the first row is mapped. With no matching row, bookInfo stays null and null is
			// returned.
			if (cursor.moveToFirst()) {
				BookCategory bookCategory;
				// BookCategory is built from vert only when the column holds a value. A NULL vert
				// therefore gives a null bookCategory, not a BookCategory whose vert is null.
				if (!cursor.isNull(vertIndex)) {
					bookCategory = new BookCategory(cursor.isNull(vertIndex) ? null : cursor.getString(vertIndex));
				} else {
					bookCategory = null;
				}
				// Arguments are positional and must follow BookInfo's constructor order, which is
				// not the column order: bookCategory, built from the last column vert, is the
				// sixth argument. entireSubscribe and bookUpdateState are stored as integers, and
				// any nonzero value becomes true, so 1 and 2 both read as true.
				bookInfo = new BookInfo(cursor.getInt(bookIdIndex),
						cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.getInt(chapterCountIndex),
						cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex),
						cursor.getInt(authorIdIndex), bookCategory,
						cursor.isNull(captionIndex) ? null : cursor.getString(captionIndex),
						cursor.isNull(shortCaptionIndex) ? null : cursor.getString(shortCaptionIndex),
						cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex),
						cursor.isNull(subcategoryIndex) ? null : cursor.getString(subcategoryIndex),
						cursor.getInt(lastChapterIdIndex),
						cursor.isNull(lastChapterTitleIndex) ? null : cursor.getString(lastChapterTitleIndex),
						cursor.getLong(chapterUpdateTimeIndex),
						cursor.getInt(voteNumberIndex), cursor.getInt(readNumberIndex), cursor.getInt(statusIndex),
						cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex),
						cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex),
						cursor.getInt(wordCountIndex), cursor.getInt(sectionIdIndex),
						cursor.getInt(entireSubscribeIndex) != 0, cursor.getLong(bookUpdateTimeIndex),
						cursor.getLong(chapterLatestUpdateIndex),
						cursor.isNull(evaluationIndex) ? null : cursor.getString(evaluationIndex),
						cursor.getInt(bookUpdateStateIndex) != 0,
						cursor.getFloat(scoreIndex), cursor.isNull(bookTagIndex) ? null : cursor.getString(bookTagIndex),
						cursor.getLong(createTimeIndex),
						cursor.isNull(copyrightIndex) ? null : cursor.getString(copyrightIndex),
						cursor.getInt(isOriginalIndex),
						cursor.isNull(ageClassIndex) ? null : cursor.getString(ageClassIndex),
						cursor.isNull(authorHomeLinkIndex) ? null : cursor.getString(authorHomeLinkIndex),
						cursor.isNull(totalPvIndex) ? null : cursor.getString(totalPvIndex),
						cursor.getInt(vipBookLabelIndex), cursor.getInt(bookVipIndex),
						cursor.getInt(isVipPreemptIndex));
			}
		// The return value is computed before the finally block runs, so the cursor is closed and
		// the query released before the caller receives the result.
		return bookInfo;
		} finally {
			cursor.close();
			query.release();
		}
	}

	@Override
	public final List<BookInfo> getBooks(int[] bookIds) {
		// For bookIds {7, 9, 12} the finished SQL is select * from book where bookId in (?,?,?),
		// with 7, 9 and 12 bound to slots 1, 2 and 3.
		StringBuilder builder = new StringBuilder("select * from book where bookId in (");
		// bookIds must not be null, since its length is read before anything else.
		int length = bookIds.length;
		// one placeholder per id
		StringUtil.appendPlaceholders(builder, length);
		builder.append(")");
		// The argument count given to acquire must equal the number of placeholders appended
		// above.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), length + 0);
		// Bind slots are 1-based, so slot i takes bookIds[i - 1].
		int i = 1;
		for (int bookId : bookIds) {
			query.bindLong(i, bookId);
			i++;
		}
		this.database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(this.database, query, false);
		try {
			int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
			int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
			int chapterCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterCount");
			int authorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
			int authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
			int captionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "caption");
			int shortCaptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortCaption");
			int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
			int subcategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subcategory");
			int lastChapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
			int lastChapterTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
			int chapterUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterUpdateTime");
			int voteNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voteNumber");
			int readNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "readNumber");
			int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
			int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
			int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
			int wordCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wordCount");
			int sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
			int entireSubscribeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entireSubscribe");
			int bookUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateTime");
			int chapterLatestUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterLatestUpdate");
			int evaluationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "evaluation");
			int bookUpdateStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
			int scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score");
			int bookTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookTag");
			int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
			int copyrightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "copyright");
			int isOriginalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOriginal");
			int ageClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ageClass");
			int authorHomeLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorHomeLink");
			int totalPvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPv");
			int vipBookLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipBookLabel");
			int bookVipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookVip");
			int isVipPreemptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVipPreempt");
			int vertIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vert");
			// Presized to the row count. An id with no row is simply absent, so the list can be
			// shorter than bookIds, and a repeated id still matches its row once. With no order by
			// clause the rows come back in whatever order SQLite returns, not in the order of
			// bookIds.
			ArrayList<BookInfo> arrayList = new ArrayList<>(cursor.getCount());
			// The cursor starts before the first row, so moveToNext visits every row. Each row is
			// mapped exactly as in getBook.
			while (cursor.moveToNext()) {
				BookCategory bookCategory = null;
				if (!cursor.isNull(vertIndex)) {
					bookCategory = new BookCategory(cursor.isNull(vertIndex) ? null : cursor.getString(vertIndex));
				}
				BookInfo bookInfo = new BookInfo(cursor.getInt(bookIdIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.getInt(chapterCountIndex), cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex), cursor.getInt(authorIdIndex), bookCategory, cursor.isNull(captionIndex) ? null : cursor.getString(captionIndex), cursor.isNull(shortCaptionIndex) ? null : cursor.getString(shortCaptionIndex), cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex), cursor.isNull(subcategoryIndex) ? null : cursor.getString(subcategoryIndex), cursor.getInt(lastChapterIdIndex), cursor.isNull(lastChapterTitleIndex) ? null : cursor.getString(lastChapterTitleIndex), cursor.getLong(chapterUpdateTimeIndex), cursor.getInt(voteNumberIndex), cursor.getInt(readNumberIndex), cursor.getInt(statusIndex), cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex), cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex), cursor.getInt(wordCountIndex), cursor.getInt(sectionIdIndex), cursor.getInt(entireSubscribeIndex) != 0, cursor.getLong(bookUpdateTimeIndex), cursor.getLong(chapterLatestUpdateIndex), cursor.isNull(evaluationIndex) ? null : cursor.getString(evaluationIndex), cursor.getInt(bookUpdateStateIndex) != 0, cursor.getFloat(scoreIndex), cursor.isNull(bookTagIndex) ? null : cursor.getString(bookTagIndex), cursor.getLong(createTimeIndex), cursor.isNull(copyrightIndex) ? null : cursor.getString(copyrightIndex), cursor.getInt(isOriginalIndex), cursor.isNull(ageClassIndex) ? null : cursor.getString(ageClassIndex), cursor.isNull(authorHomeLinkIndex) ? null : cursor.getString(authorHomeLinkIndex), cursor.isNull(totalPvIndex) ? null : cursor.getString(totalPvIndex), cursor.getInt(vipBookLabelIndex), cursor.getInt(bookVipIndex), cursor.getInt(isVipPreemptIndex));
				arrayList.add(bookInfo);
			}
			return arrayList;
		} finally {
			cursor.close();
			query.release();
		}
	}

	@Override
	public final void resetUpdateState(int bookId) {
		this.database.assertNotSuspendingTransaction();
		SupportSQLiteStatement statement = this.resetUpdateStateStatement.acquire();
		// Same bind-run-release sequence as setUpdateState, but this statement writes 0, which
		// getBook then reads as false.
		statement.bindLong(1, bookId);
		this.database.beginTransaction();
		try {
			statement.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			this.resetUpdateStateStatement.release(statement);
		}
	}

	@Override
	public final void insertBook(BookInfo bookInfo) {
		this.database.assertNotSuspendingTransaction();
		// No statement is acquired here; the adapter's insert takes and releases its own statement
		// inside this transaction.
		this.database.beginTransaction();
		try {
			// OR REPLACE means a conflicting stored row is replaced wholesale, so every column,
			// including bookUpdateState and chapterLatestUpdate, takes its value from bookInfo.
			this.insertionAdapter.insert(bookInfo);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	/**
	 * Runs the superclass logic inside one transaction, marked successful only when super returns
	 * without throwing.
	 */
	@Override
	public final void replaceBooks(List<BookInfo> list, boolean flag) {
		this.database.beginTransaction();
		try {
			// Any transaction begun by this DAO's own write methods while super runs nests inside
			// this one. Its changes commit only when this outer transaction ends successfully.
			super.replaceBooks(list, flag);
			this.database.setTransactionSuccessful();
		} finally {
			// If super threw, the transaction ends without the success mark and everything written
			// inside it rolls back.
			this.database.endTransaction();
		}
	}

	@Override
	public final void updateChapterInfo(int bookId, int chapterCount, int lastChapterId, String lastChapterTitle, long bookUpdateTime) {
		this.database.assertNotSuspendingTransaction();
		SupportSQLiteStatement statement = this.chapterUpdateStatement.acquire();
		// Bind slots follow the placeholder order in the statement's SQL, not this method's
		// parameter order: bookId comes first in the signature but is bound last, at slot 5, for
		// the where clause.
		statement.bindLong(1, chapterCount);
		statement.bindLong(2, lastChapterId);
		statement.bindString(3, lastChapterTitle);
		statement.bindLong(4, bookUpdateTime);
		statement.bindLong(5, bookId);
		this.database.beginTransaction();
		try {
			// Besides the four bound values, the statement sets chapterLatestUpdate from the row's
			// existing chapterUpdateTime and leaves chapterUpdateTime itself unchanged.
			statement.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			this.chapterUpdateStatement.release(statement);
		}
	}
}
