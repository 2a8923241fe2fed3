/*
 * Builds the app's one Room database from a file named after the app package plus ".db", and
 * registers a migration for every step from schema 5 up to 30. Room chains these in order from the
 * version found on disk. A device at version 19 runs 19→20, then 20→21, and so on through 29→30.
 * Room opens the database on first access, not here, so the migrations run then.
 */
package com.elritix.data.database

import android.content.Context
import androidx.room.Room

/**
 * Any code that needs the database goes through this holder, so the builder settings below apply
 * to every query.
 */
class AppDatabaseHolder(context: Context) {
    @JvmField val database: AppDatabase

    init {
        // There are 25 migrations, one per version step. A stored version below 5 has no path, so
        // Room's default is to throw when it opens the database.
        val migration5To6 = Migration5To6()
        val migration6To7 = Migration6To7()
        val migration7To8 = Migration7To8()
        val migration8To9 = Migration8To9()
        val migration9To10 = Migration9To10()
        val migration10To11 = Migration10To11()
        val migration11To12 = Migration11To12()
        val migration12To13 = Migration12To13()
        val migration13To14 = Migration13To14()
        val migration14To15 = Migration14To15()
        val migration15To16 = Migration15To16()
        val migration16To17 = Migration16To17()
        val migration17To18 = Migration17To18()
        val migration18To19 = Migration18To19()
        val migration19To20 = Migration19To20()
        val migration20To21 = Migration20To21()
        val migration21To22 = Migration21To22()
        val migration22To23 = Migration22To23()
        val migration23To24 = Migration23To24()
        val migration24To25 = Migration24To25()
        val migration25To26 = Migration25To26()
        val migration26To27 = Migration26To27()
        val migration27To28 = Migration27To28()
        val migration28To29 = Migration28To29()
        val migration29To30 = Migration29To30()
        // allowMainThreadQueries lifts Room's default check that throws when a query runs on the
        // main thread.
        this.database = Room.databaseBuilder(context, AppDatabase::class.java, context.packageName + ".db")
                .addMigrations(migration5To6)
                .addMigrations(migration6To7)
                .addMigrations(migration7To8)
                .addMigrations(migration8To9)
                .addMigrations(migration9To10)
                .addMigrations(migration10To11)
                .addMigrations(migration11To12)
                .addMigrations(migration12To13)
                .addMigrations(migration13To14)
                .addMigrations(migration14To15)
                .addMigrations(migration15To16)
                .addMigrations(migration16To17)
                .addMigrations(migration17To18)
                .addMigrations(migration18To19)
                .addMigrations(migration19To20)
                .addMigrations(migration20To21)
                .addMigrations(migration21To22)
                .addMigrations(migration22To23)
                .addMigrations(migration23To24)
                .addMigrations(migration24To25)
                .addMigrations(migration25To26)
                .addMigrations(migration26To27)
                .addMigrations(migration27To28)
                .addMigrations(migration28To29)
                .addMigrations(migration29To30)
                .allowMainThreadQueries()
                .build()
    }
}
