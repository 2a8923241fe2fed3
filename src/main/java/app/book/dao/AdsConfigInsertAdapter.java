/*
 * Maps one AdConfig to an ads_config row, binding its fields in the column order of the insert
 * SQL.
 */
package app.book.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import entity.AdConfig;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AdsConfigInsertAdapter extends EntityInsertionAdapter<AdConfig> {
    public AdsConfigInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE overwrites a row with a conflicting key. The seventeen placeholders are
        // numbered 1 to 17 in this column order, and bind must use the same indexes.
        return "INSERT OR REPLACE INTO `ads_config` (`id`,`userId`,`platform`,`page`,`pageTitle`,`desc`,`reward`,`showNum`,`interval`,`lastShowTime`,`totalNum`,`versionId`,`pageId`,`advertisType`,`nextAdIntervalTime`,`loopUnit`,`loopNum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final AdConfig value) {
        // Nullable string fields bind NULL explicitly, since bindString cannot take a null value.
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.id);
        }
        // Primitive int fields are widened to long for bindLong and are never null.
        stmt.bindLong(2, (long) value.userId);
        if (value.platform == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.platform);
        }
        if (value.page == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.page);
        }
        if (value.pageTitle == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.pageTitle);
        }
        if (value.desc == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.desc);
        }
        stmt.bindLong(7, (long) value.reward);
        stmt.bindLong(8, (long) value.showNum);
        stmt.bindLong(9, (long) value.interval);
        // lastShowTime is already a long, so no cast is needed here.
        stmt.bindLong(10, value.lastShowTime);
        stmt.bindLong(11, (long) value.totalNum);
        stmt.bindLong(12, (long) value.versionId);
        stmt.bindLong(13, (long) value.pageId);
        stmt.bindLong(14, (long) value.advertisType);
        stmt.bindLong(15, (long) value.nextAdIntervalTime);
        if (value.loopUnit == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.loopUnit);
        }
        stmt.bindLong(17, (long) value.loopNum);
    }
}
