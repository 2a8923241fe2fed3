/*
 * Exercises the comment-like DAO on an on-disk Room database named comment, with main-thread
 * queries allowed because the test calls the DAO directly.
 */
package com.elritix.data.comment.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import entity.CommentLike
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommentLikeDatabaseTest {
    @Test
    fun aLikeIsStoredReplacedAndDeleted() {
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "comment")
            .allowMainThreadQueries().build()
        val dao = db.commentLikeDao()
        dao.insert(CommentLike(9, true))
        // A second insert with the same id 9 replaces the first row, so the read below sees false.
        dao.insert(CommentLike(9, false))
        assertEquals(false, dao.getItem(9).like)

        // Deleting by id leaves no row, and getItem then returns null.
        dao.deleteById(9)
        assertNull(dao.getItem(9))
        db.close()
    }
}
