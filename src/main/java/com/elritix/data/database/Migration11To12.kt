package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Reading history gets its user; existing rows belong to the guest (0).
 */
class Migration11To12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table history_op add column `uid` INTEGER NOT NULL default 0")
    }
}
