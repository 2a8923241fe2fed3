package com.elritix.data.database

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    private fun open(version: Int, create: String): SupportSQLiteDatabase {
        val callback = object : SupportSQLiteOpenHelper.Callback(version) {
            override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL(create)
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        val config = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .name(null).callback(callback).build()
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }

    @Test
    fun migration29To30KeepsBooksAndMarksThemNotPreempted() {
        val db = open(29, "CREATE TABLE book (id INTEGER PRIMARY KEY, name TEXT)")
        db.execSQL("INSERT INTO book (id, name) VALUES (7, 'A Tale')")

        Migration29To30().migrate(db)

        db.query("SELECT name, isVipPreempt FROM book WHERE id = 7").use {
            it.moveToFirst()
            assertEquals("A Tale", it.getString(0))
            assertEquals(0, it.getInt(1))
        }
    }
}
