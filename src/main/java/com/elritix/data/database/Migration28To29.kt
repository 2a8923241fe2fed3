/*
 * Upgrades schema 28 to 29 by adding `loopUnit`, which defaults to an empty string, and `loopNum`,
 * which defaults to 0, to ads_config.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration28To29 : Migration(28, 29) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.apply {
            execSQL("ALTER table ads_config add column `loopUnit` TEXT NOT NULL default ''")
            execSQL("ALTER table ads_config add column `loopNum` INTEGER NOT NULL default 0")
        }
    }
}
