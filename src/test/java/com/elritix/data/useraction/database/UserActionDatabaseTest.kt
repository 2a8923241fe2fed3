/*
 * Checks that the dialog show-time table for user actions feeds an observer, and that deleteBefore
 * removes rows older than a given time.
 */
package com.elritix.data.useraction.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.elritix.data.useraction.database.entity.UserActionDialogTimeEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserActionDatabaseTest {
    @Test
    fun showTimesAreObservedAndOldOnesDropped() {
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "user_action")
            .allowMainThreadQueries().build()
        val dao = db.userActionDao()
        // The observer subscribes before any insert, so the first value counted is the row for id
        // 3.
        val shown = dao.queryShowTime(3).test()
        dao.insert(UserActionDialogTimeEntity(3, 1000))
        shown.awaitCount(1)
        assertEquals(1000, shown.values()[0].time)

        dao.insert(UserActionDialogTimeEntity(4, 5000))
        // Only rows with a time below 2000 are removed: id 3 at 1000 goes, and id 4 at 5000 stays.
        dao.deleteBefore(2000)
        // A raw query reads the table directly to count what is left.
        db.query("select id from user_action_show_time", null).use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(4, it.getInt(0))
        }
        db.close()
    }
}
