/*
 * Binds a ShelfOperation's id, bookId, uid and op into an INSERT OR ABORT statement for shelf_op.
 */
package app.book.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import entity.ShelfOperation;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes one ShelfOperation per row into shelf_op.
 */
public final class ShelfOpInsertAdapter extends EntityInsertionAdapter<ShelfOperation> {
    public ShelfOpInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `shelf_op` (`id`,`bookId`,`uid`,`op`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final ShelfOperation value) {
        // id is a boxed value, so a null id is bound as NULL instead of being unboxed.
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, value.id);
        }
        // The remaining fields are primitives, widened to long for binding.
        stmt.bindLong(2, (long) value.bookId);
        stmt.bindLong(3, (long) value.uid);
        stmt.bindLong(4, (long) value.op);
    }
}
