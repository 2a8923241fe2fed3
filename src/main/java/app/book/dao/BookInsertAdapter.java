/*
 * Binds every field of a BookInfo, plus the vert value of its nested BookCategory, into an INSERT
 * OR REPLACE on the book table. bind() is called for each object the base adapter's insert is
 * given and writes one value per column index; text fields that are null get bindNull and the rest
 * get their typed value. BookDao2's row mapping reads these rows back, so each encoding here must
 * match what that mapping expects.
 */
package app.book.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import pa.BookInfo;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes a whole BookInfo as one row. The bind indexes in bind() match the column list in createQuery() one
 * to one, 36 in all, so adding or moving a column means changing both together.
 */
public final class BookInsertAdapter extends EntityInsertionAdapter {
	public BookInsertAdapter(RoomDatabase roomDatabase) {
		super(roomDatabase);
	}

	@Override
	public final String createQuery() {
		// OR REPLACE means a row that conflicts with a stored one replaces it instead of failing,
		// so values left at their defaults in the object overwrite whatever was stored.
		return "INSERT OR REPLACE INTO `book` (`bookId`,`name`,`chapterCount`,`authorName`,`authorId`,`caption`,`shortCaption`,`category`,`subcategory`,`lastChapterId`,`lastChapterTitle`,`chapterUpdateTime`,`voteNumber`,`readNumber`,`status`,`label`,`tags`,`wordCount`,`sectionId`,`entireSubscribe`,`bookUpdateTime`,`chapterLatestUpdate`,`evaluation`,`bookUpdateState`,`score`,`bookTag`,`createTime`,`copyright`,`isOriginal`,`ageClass`,`authorHomeLink`,`totalPv`,`vipBookLabel`,`bookVip`,`isVipPreempt`,`vert`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final void bind(SupportSQLiteStatement supportStatement, Object obj) {
		// The cast requires each object passed in to be a BookInfo; any other type throws
		// ClassCastException.
		BookInfo bookInfo = (BookInfo) obj;
		supportStatement.bindLong(1, bookInfo.bookId);
		// Each nullable text field gets bindNull rather than bindString, which keeps SQL NULL
		// apart from an empty string; getBook maps NULL back to null through isNull.
		if (bookInfo.name == null) {
			supportStatement.bindNull(2);
		} else {
			supportStatement.bindString(2, bookInfo.name);
		}
		supportStatement.bindLong(3, bookInfo.chapterCount);
		if (bookInfo.authorName == null) {
			supportStatement.bindNull(4);
		} else {
			supportStatement.bindString(4, bookInfo.authorName);
		}
		supportStatement.bindLong(5, bookInfo.authorId);
		if (bookInfo.caption == null) {
			supportStatement.bindNull(6);
		} else {
			supportStatement.bindString(6, bookInfo.caption);
		}
		if (bookInfo.shortCaption == null) {
			supportStatement.bindNull(7);
		} else {
			supportStatement.bindString(7, bookInfo.shortCaption);
		}
		if (bookInfo.category == null) {
			supportStatement.bindNull(8);
		} else {
			supportStatement.bindString(8, bookInfo.category);
		}
		if (bookInfo.subcategory == null) {
			supportStatement.bindNull(9);
		} else {
			supportStatement.bindString(9, bookInfo.subcategory);
		}
		supportStatement.bindLong(10, bookInfo.lastChapterId);
		if (bookInfo.lastChapterTitle == null) {
			supportStatement.bindNull(11);
		} else {
			supportStatement.bindString(11, bookInfo.lastChapterTitle);
		}
		supportStatement.bindLong(12, bookInfo.chapterUpdateTime);
		supportStatement.bindLong(13, bookInfo.voteNumber);
		supportStatement.bindLong(14, bookInfo.readNumber);
		supportStatement.bindLong(15, bookInfo.status);
		if (bookInfo.label == null) {
			supportStatement.bindNull(16);
		} else {
			supportStatement.bindString(16, bookInfo.label);
		}
		if (bookInfo.tags == null) {
			supportStatement.bindNull(17);
		} else {
			supportStatement.bindString(17, bookInfo.tags);
		}
		supportStatement.bindLong(18, bookInfo.wordCount);
		supportStatement.bindLong(19, bookInfo.sectionId);
		// Booleans are stored as 1 or 0, and getBook turns any nonzero value back into true.
		supportStatement.bindLong(20, bookInfo.entireSubscribe ? 1 : 0);
		supportStatement.bindLong(21, bookInfo.bookUpdateTime);
		supportStatement.bindLong(22, bookInfo.chapterLatestUpdate);
		if (bookInfo.evaluation == null) {
			supportStatement.bindNull(23);
		} else {
			supportStatement.bindString(23, bookInfo.evaluation);
		}
		supportStatement.bindLong(24, bookInfo.bookUpdateState ? 1 : 0);
		// score is bound with bindDouble, and getBook reads it back with getFloat.
		supportStatement.bindDouble(25, bookInfo.score);
		if (bookInfo.bookTag == null) {
			supportStatement.bindNull(26);
		} else {
			supportStatement.bindString(26, bookInfo.bookTag);
		}
		supportStatement.bindLong(27, bookInfo.createTime);
		if (bookInfo.copyright == null) {
			supportStatement.bindNull(28);
		} else {
			supportStatement.bindString(28, bookInfo.copyright);
		}
		supportStatement.bindLong(29, bookInfo.isOriginal);
		if (bookInfo.ageClass == null) {
			supportStatement.bindNull(30);
		} else {
			supportStatement.bindString(30, bookInfo.ageClass);
		}
		if (bookInfo.authorHomeLink == null) {
			supportStatement.bindNull(31);
		} else {
			supportStatement.bindString(31, bookInfo.authorHomeLink);
		}
		if (bookInfo.totalPv == null) {
			supportStatement.bindNull(32);
		} else {
			supportStatement.bindString(32, bookInfo.totalPv);
		}
		supportStatement.bindLong(33, bookInfo.vipBookLabel);
		supportStatement.bindLong(34, bookInfo.bookVip);
		supportStatement.bindLong(35, bookInfo.isVipPreempt);
		// Column 36 is NULL when either bookCategory or its vert is null. getBook turns a NULL
		// vert into a null bookCategory, so a BookCategory whose vert is null reads back as no
		// BookCategory at all.
		if (bookInfo.bookCategory == null) {
			supportStatement.bindNull(36);
		} else if (bookInfo.bookCategory.vert == null) {
			supportStatement.bindNull(36);
		} else {
			supportStatement.bindString(36, bookInfo.bookCategory.vert);
		}
	}
}
