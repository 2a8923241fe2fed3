package app.book.dao;

import android.database.Cursor;
import android.support.v4.media.b_2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import pa.BookCategory;
import pa.BookInfo;
import u0.CursorUtil;
import u0.DBUtil;
import v0.SupportSQLiteStatement;
import w2.h_2;

/**
 * Reads and writes the book table. Each write follows one shape: bind the arguments, call c(), run
 * the work, and call p() only if the work returned normally. The finally block calls k() and any
 * release, so they run even when the work throws.
 */
public final class BookDao2 extends BookDao {
	public final RoomDatabase database;
	public final BookInsertAdapter insertionAdapter;
	public final BookChapterUpdateStatement chapterUpdateStatement;
	public final BookResetUpdateStateStatement resetUpdateStateStatement;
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

	/**
	 * Sets bookUpdateState to 1 for one book. An id with no row changes nothing and raises no
	 * error.
	 */
	@Override
	public final void setUpdateState(int bookId) {
		this.database.b();
		SupportSQLiteStatement statement = this.setUpdateStateStatement.a();
		statement.bindLong(1, bookId);
		this.database.c();
		try {
			statement.s();
			this.database.p();
		} finally {
			this.database.k();
			// The shared statement goes back to its owner even when execution throws.
			this.setUpdateStateStatement.release(statement);
		}
	}

	/**
	 * Returns null when no row has this id. Only the first row is read.
	 */
	@Override
	public final BookInfo getBook(int bookId) {
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from book where bookId=?", 1);
		query.bindLong(1, bookId);
		this.database.b();
		BookInfo bookInfo = null;
		Cursor cursor = DBUtil.query(this.database, query, false);
		try {
			int bookIdIndex = CursorUtil.b(cursor, "bookId");
			int nameIndex = CursorUtil.b(cursor, "name");
			int chapterCountIndex = CursorUtil.b(cursor, "chapterCount");
			int authorNameIndex = CursorUtil.b(cursor, "authorName");
			int authorIdIndex = CursorUtil.b(cursor, "authorId");
			int captionIndex = CursorUtil.b(cursor, "caption");
			int shortCaptionIndex = CursorUtil.b(cursor, "shortCaption");
			int categoryIndex = CursorUtil.b(cursor, "category");
			int subcategoryIndex = CursorUtil.b(cursor, "subcategory");
			int lastChapterIdIndex = CursorUtil.b(cursor, "lastChapterId");
			int lastChapterTitleIndex = CursorUtil.b(cursor, "lastChapterTitle");
			int chapterUpdateTimeIndex = CursorUtil.b(cursor, "chapterUpdateTime");
			int voteNumberIndex = CursorUtil.b(cursor, "voteNumber");
			int readNumberIndex = CursorUtil.b(cursor, "readNumber");
			int statusIndex = CursorUtil.b(cursor, "status");
			int labelIndex = CursorUtil.b(cursor, "label");
			int tagsIndex = CursorUtil.b(cursor, "tags");
			int wordCountIndex = CursorUtil.b(cursor, "wordCount");
			int sectionIdIndex = CursorUtil.b(cursor, "sectionId");
			int entireSubscribeIndex = CursorUtil.b(cursor, "entireSubscribe");
			int bookUpdateTimeIndex = CursorUtil.b(cursor, "bookUpdateTime");
			int chapterLatestUpdateIndex = CursorUtil.b(cursor, "chapterLatestUpdate");
			int evaluationIndex = CursorUtil.b(cursor, "evaluation");
			int bookUpdateStateIndex = CursorUtil.b(cursor, "bookUpdateState");
			int scoreIndex = CursorUtil.b(cursor, "score");
			int bookTagIndex = CursorUtil.b(cursor, "bookTag");
			int createTimeIndex = CursorUtil.b(cursor, "createTime");
			int copyrightIndex = CursorUtil.b(cursor, "copyright");
			int isOriginalIndex = CursorUtil.b(cursor, "isOriginal");
			int ageClassIndex = CursorUtil.b(cursor, "ageClass");
			int authorHomeLinkIndex = CursorUtil.b(cursor, "authorHomeLink");
			int totalPvIndex = CursorUtil.b(cursor, "totalPv");
			int vipBookLabelIndex = CursorUtil.b(cursor, "vipBookLabel");
			int bookVipIndex = CursorUtil.b(cursor, "bookVip");
			int isVipPreemptIndex = CursorUtil.b(cursor, "isVipPreempt");
			int vertIndex = CursorUtil.b(cursor, "vert");
			if (cursor.moveToFirst()) {
				BookCategory bookCategory;
				// A NULL vert gives a null bookCategory, not a BookCategory holding null. The
				// insert adapter writes NULL in both cases, so a category whose vert is null reads
				// back as no category.
				if (!cursor.isNull(vertIndex)) {
					bookCategory = new BookCategory(cursor.isNull(vertIndex) ? null : cursor.getString(vertIndex));
				} else {
					bookCategory = null;
				}
				// The arguments are positional and must keep the BookInfo constructor's order.
				// Many neighbours share a type, so a swap compiles and quietly fills the wrong
				// fields. entireSubscribe and bookUpdateState become true for any non-zero stored
				// value.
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
		return bookInfo;
		} finally {
			// Runs whether the mapping succeeded or threw.
			cursor.close();
			query.k();
		}
	}

	/**
	 * Returns one book per matching row, in the order the database yields rows, not the order of
	 * bookIds. Ids with no row are left out, and a repeated id still matches its row once, so the
	 * list can be shorter than the array. Example: {3, 7, 9} binds 3, 7 and 9 to parameters 1, 2
	 * and 3; if only 3 and 9 exist, two books come back.
	 */
	@Override
	public final List<BookInfo> getBooks(int[] bookIds) {
		StringBuilder builder = b_2.c("select * from book where bookId in (");
		int length = bookIds.length;
		// one placeholder per id
		h_2.a(builder, length);
		builder.append(")");
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), length + 0);
		// SQL parameter indexes start at 1, not 0.
		int i = 1;
		for (int bookId : bookIds) {
			query.bindLong(i, bookId);
			i++;
		}
		this.database.b();
		Cursor cursor = DBUtil.query(this.database, query, false);
		try {
			int bookIdIndex = CursorUtil.b(cursor, "bookId");
			int nameIndex = CursorUtil.b(cursor, "name");
			int chapterCountIndex = CursorUtil.b(cursor, "chapterCount");
			int authorNameIndex = CursorUtil.b(cursor, "authorName");
			int authorIdIndex = CursorUtil.b(cursor, "authorId");
			int captionIndex = CursorUtil.b(cursor, "caption");
			int shortCaptionIndex = CursorUtil.b(cursor, "shortCaption");
			int categoryIndex = CursorUtil.b(cursor, "category");
			int subcategoryIndex = CursorUtil.b(cursor, "subcategory");
			int lastChapterIdIndex = CursorUtil.b(cursor, "lastChapterId");
			int lastChapterTitleIndex = CursorUtil.b(cursor, "lastChapterTitle");
			int chapterUpdateTimeIndex = CursorUtil.b(cursor, "chapterUpdateTime");
			int voteNumberIndex = CursorUtil.b(cursor, "voteNumber");
			int readNumberIndex = CursorUtil.b(cursor, "readNumber");
			int statusIndex = CursorUtil.b(cursor, "status");
			int labelIndex = CursorUtil.b(cursor, "label");
			int tagsIndex = CursorUtil.b(cursor, "tags");
			int wordCountIndex = CursorUtil.b(cursor, "wordCount");
			int sectionIdIndex = CursorUtil.b(cursor, "sectionId");
			int entireSubscribeIndex = CursorUtil.b(cursor, "entireSubscribe");
			int bookUpdateTimeIndex = CursorUtil.b(cursor, "bookUpdateTime");
			int chapterLatestUpdateIndex = CursorUtil.b(cursor, "chapterLatestUpdate");
			int evaluationIndex = CursorUtil.b(cursor, "evaluation");
			int bookUpdateStateIndex = CursorUtil.b(cursor, "bookUpdateState");
			int scoreIndex = CursorUtil.b(cursor, "score");
			int bookTagIndex = CursorUtil.b(cursor, "bookTag");
			int createTimeIndex = CursorUtil.b(cursor, "createTime");
			int copyrightIndex = CursorUtil.b(cursor, "copyright");
			int isOriginalIndex = CursorUtil.b(cursor, "isOriginal");
			int ageClassIndex = CursorUtil.b(cursor, "ageClass");
			int authorHomeLinkIndex = CursorUtil.b(cursor, "authorHomeLink");
			int totalPvIndex = CursorUtil.b(cursor, "totalPv");
			int vipBookLabelIndex = CursorUtil.b(cursor, "vipBookLabel");
			int bookVipIndex = CursorUtil.b(cursor, "bookVip");
			int isVipPreemptIndex = CursorUtil.b(cursor, "isVipPreempt");
			int vertIndex = CursorUtil.b(cursor, "vert");
			// Capacity equals the row count, so the list never grows while it fills.
			ArrayList<BookInfo> arrayList = new ArrayList<>(cursor.getCount());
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
			query.k();
		}
	}

	/**
	 * Sets bookUpdateState back to 0, undoing setUpdateState. An unknown id changes nothing.
	 */
	@Override
	public final void resetUpdateState(int bookId) {
		this.database.b();
		SupportSQLiteStatement statement = this.resetUpdateStateStatement.a();
		statement.bindLong(1, bookId);
		this.database.c();
		try {
			statement.s();
			this.database.p();
		} finally {
			this.database.k();
			this.resetUpdateStateStatement.release(statement);
		}
	}

	/**
	 * Goes through the INSERT OR REPLACE adapter, so a stored row that clashes on a key is
	 * replaced whole. That includes bookUpdateState and chapterLatestUpdate.
	 */
	@Override
	public final void insertBook(BookInfo bookInfo) {
		this.database.b();
		this.database.c();
		try {
			this.insertionAdapter.g(bookInfo);
			this.database.p();
		} finally {
			this.database.k();
		}
	}

	/**
	 * Runs the superclass logic between c() and k(). p() is reached only when super returns
	 * without throwing.
	 */
	@Override
	public final void replaceBooks(List<BookInfo> list, boolean flag) {
		this.database.c();
		try {
			super.replaceBooks(list, flag);
			this.database.p();
		} finally {
			this.database.k();
		}
	}

	@Override
	public final void updateChapterInfo(int bookId, int chapterCount, int lastChapterId, String lastChapterTitle, long bookUpdateTime) {
		this.database.b();
		SupportSQLiteStatement statement = this.chapterUpdateStatement.a();
		// The bind order follows the SQL: parameters 1 to 4 are the SET values, and 5 is the
		// bookId in WHERE.
		statement.bindLong(1, chapterCount);
		statement.bindLong(2, lastChapterId);
		statement.bindString(3, lastChapterTitle);
		statement.bindLong(4, bookUpdateTime);
		statement.bindLong(5, bookId);
		this.database.c();
		try {
			statement.s();
			this.database.p();
		} finally {
			this.database.k();
			this.chapterUpdateStatement.release(statement);
		}
	}
}
