package com.elritix.data.useraction.database.entity;

/**
 * A row of the user_action_show_time table: when the action dialog id was last shown (seconds).
 */
public final class UserActionDialogTimeEntity {
    public int id;
    public int time;

    public UserActionDialogTimeEntity(int id, int time) {
        this.id = id;
        this.time = time;
    }
}
