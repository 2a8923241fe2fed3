/*
 * Upgrades schema 25 to 26 by adding `vipBookLabel` to book, and existing rows get 0.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration25To26 : Migration(25, 26) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val db = database
        db.execSQL("ALTER table book add column `vipBookLabel` INTEGER NOT NULL default 0")
    }
}
