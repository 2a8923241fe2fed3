/*
 * Supplies the INSERT OR REPLACE SQL and the bind step that write one BookShelfItem as a
 * book_shelf row. EntityInsertionAdapter compiles the SQL, calls bind for the item and executes
 * the insert; insertBook in BookShelfDaoImpl wraps that call in a transaction.
 */
package app.book.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.BookCategory;
import entity.BookShelfItem;

@SuppressWarnings("unchecked")
public final class BookShelfInsertAdapter extends EntityInsertionAdapter<BookShelfItem> {
    public BookShelfInsertAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * The 21 columns in this list match the 21 placeholders, and bind fills them by position, so
     * reordering either side writes values into the wrong columns. OR REPLACE makes a clash on a
     * uniqueness constraint delete the old row and insert this one.
     */
    @Override
    public String createQuery() {
        final String _query = "INSERT OR REPLACE INTO `book_shelf` (`userId`,`sectionId`,`bookStatus`,`bookUpdate`,`bookChapters`,`lastChapterId`,`lastChapterTitle`,`isGive`,`bookId`,`bookName`,`subClassName`,`badgeText`,`badgeColor`,`tId`,`folderName`,`orderFile`,`order`,`top`,`createTime`,`bookUpdateState`,`vert`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        return _query;
    }

    /**
     * Each index is the field's position in the column list; nullable strings get bindNull, ints
     * and longs go to bindLong, and floats are widened by bindDouble.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, BookShelfItem entity) {
        statement.bindLong(1, entity.userId);
        statement.bindLong(2, entity.sectionId);
        statement.bindLong(3, entity.bookStatus);
        statement.bindLong(4, entity.bookUpdate);
        statement.bindLong(5, entity.bookChapters);
        statement.bindLong(6, entity.lastChapterId);
        if (entity.lastChapterTitle == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.lastChapterTitle);
        }
        statement.bindLong(8, entity.isGive);
        statement.bindLong(9, entity.bookId);
        if (entity.bookName == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.bookName);
        }
        if (entity.subClassName == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.subClassName);
        }
        if (entity.badgeText == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.badgeText);
        }
        if (entity.badgeColor == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.badgeColor);
        }
        if (entity.tId == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.tId);
        }
        if (entity.folderName == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.folderName);
        }
        statement.bindDouble(16, entity.orderFile);
        statement.bindDouble(17, entity.order);
        statement.bindLong(18, entity.top);
        statement.bindLong(19, entity.createTime);
        final int _tmp;
        // The boolean is stored as 1 or 0; the readers turn any nonzero value back into true.
        _tmp = entity.bookUpdateState ? 1 : 0;
        statement.bindLong(20, _tmp);
        // A null category and a category whose value is null both store NULL, so both read back as
        // a null vert.
        final BookCategory _tmpVert = entity.vert;
        if (_tmpVert != null) {
            if (_tmpVert.value == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, _tmpVert.value);
            }
        } else {
            statement.bindNull(21);
        }
    }
}
