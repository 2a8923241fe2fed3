/*
 * Creates reading_statistic with a composite key on date and userId, so each user has at most one
 * row per date.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the daily reading time per user.
 */
class Migration12To13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS leaves an already present table untouched.
        database.execSQL("CREATE TABLE IF NOT EXISTS `reading_statistic` (`date` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `totalTimeSeconds` INTEGER NOT NULL, `pendingTimeSeconds` INTEGER NOT NULL, PRIMARY KEY(`date`, `userId`))")
    }
}
