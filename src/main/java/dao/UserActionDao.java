package dao;

import com.elritix.data.useraction.database.entity.UserActionDialogTimeEntity;

import io.reactivex.Flowable;

/**
 * Access to the user_action_show_time table.
 */
public interface UserActionDao {
    /**
     * The stored show time of dialog id, again after every change; nothing while there is none.
     */
    Flowable<UserActionDialogTimeEntity> queryShowTime(int id);

    void insert(UserActionDialogTimeEntity entity);

    /**
     * The stored show time of dialog id, or null when there is none.
     */
    UserActionDialogTimeEntity find(int id);


    void deleteAll();

    /**
     * Drops the show times older than time (seconds).
     */
    void deleteBefore(int time);
}
