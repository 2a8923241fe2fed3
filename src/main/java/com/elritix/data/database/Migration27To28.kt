/*
 * Upgrades schema 27 to 28 by adding `bookVip` to book, and existing rows get 0.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration27To28 : Migration(27, 28) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val db = database
        db.execSQL("ALTER table book add column `bookVip` INTEGER NOT NULL default 0")
    }
}
