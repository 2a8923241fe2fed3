/*
 * Each call runs the held statement against dao.database, walks every row, builds a BookInfo from
 * the book columns and wraps it with the library columns in a BookShelfRecord. Columns are found
 * by name through helper methods, so their order in the select does not matter, but a column the
 * query lacks throws.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import entity.BookShelfRecord;
import pa.BookCategory;
import pa.BookInfo;

/**
 * Runs the recent-books query of ExtendBookDao for each change of extend_book and maps its rows
 * (library columns and the joined book) to BookShelfRecord. The statement is released once this
 * callable is collected.
 */
final class RecentBooksCallable implements Callable<List<BookShelfRecord>> {
    /**
     * Only its database is read, once on each call.
     */
    private final ExtendBookDao dao;
    private final RoomSQLiteQuery statement;

    RecentBooksCallable(ExtendBookDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<BookShelfRecord> call() {
        // Passing false leaves the cursor uncopied, and null passes no cancellation signal.
        final Cursor c = DBUtil.query(dao.database, statement, false, null);
        try {
            // The list is sized from the row count so it never has to grow.
            final List<BookShelfRecord> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                // This is read first so that a null vert gives a null category rather than a
                // BookCategory wrapping null.
                final String vert = text(c, "vert");
                // The arguments follow the order of the BookInfo constructor. Score is the only
                // float column and is read inline.
                final BookInfo book = new BookInfo(num(c, "bookId"), text(c, "name"), num(c, "chapterCount"),
                        text(c, "authorName"), num(c, "authorId"), vert == null ? null : new BookCategory(vert),
                        text(c, "caption"), text(c, "shortCaption"), text(c, "category"), text(c, "subcategory"),
                        num(c, "lastChapterId"), text(c, "lastChapterTitle"), time(c, "chapterUpdateTime"),
                        num(c, "voteNumber"), num(c, "readNumber"), num(c, "status"), text(c, "label"),
                        text(c, "tags"), num(c, "wordCount"), num(c, "sectionId"), num(c, "entireSubscribe") != 0,
                        time(c, "bookUpdateTime"), time(c, "chapterLatestUpdate"), text(c, "evaluation"),
                        num(c, "bookUpdateState") != 0, c.getFloat(c.getColumnIndexOrThrow("score")),
                        text(c, "bookTag"), time(c, "createTime"), text(c, "copyright"), num(c, "isOriginal"),
                        text(c, "ageClass"), text(c, "authorHomeLink"), text(c, "totalPv"),
                        num(c, "vipBookLabel"), num(c, "bookVip"), num(c, "isVipPreempt"));
                // bookId is passed again, for the record itself alongside the book inside it.
                result.add(new BookShelfRecord(book, num(c, "bookId"), num(c, "chapterId"),
                        num(c, "chapterPosition"), num(c, "indexPosition"), text(c, "chapterTitle"),
                        time(c, "readTime"), num(c, "favorite") != 0, num(c, "autoSubscribe") != 0,
                        time(c, "favTime"), num(c, "isGive"), num(c, "uid"), text(c, "badgeText"),
                        text(c, "badgeColor"), num(c, "firstChapterId")));
            }
            return result;
        } finally {
            // Only the cursor is closed here, and the statement stays for the next call.
            c.close();
        }
    }

    /**
     * Integer columns get no null check. getColumnIndexOrThrow throws IllegalArgumentException for
     * a column the query did not return.
     */
    private static int num(Cursor c, String column) {
        return c.getInt(c.getColumnIndexOrThrow(column));
    }

    private static long time(Cursor c, String column) {
        return c.getLong(c.getColumnIndexOrThrow(column));
    }

    private static String text(Cursor c, String column) {
        final int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : c.getString(index);
    }

    @Override
    protected void finalize() {
        statement.release();
    }
}
