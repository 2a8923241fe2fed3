package dao;

import entity.ReadRecord;
import java.util.List;

/**
 * The DAO of the main database's history_op table.
 */
public interface HistoryOpDao {
    void insert(ReadRecord record);

    /** Moves the guest's rows (uid 0 or below) to uid. */
    void transferUid(int uid);

    /** The user's rows, oldest first. */
    List<ReadRecord> getAll(int uid);

    void deleteAll(int uid);
}
