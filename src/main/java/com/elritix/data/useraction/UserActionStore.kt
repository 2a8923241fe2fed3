package com.elritix.data.useraction

import android.content.Context
import androidx.room.Room
import com.elritix.common.network.ApiClient
import com.elritix.data.useraction.database.AppDatabase
import com.elritix.data.useraction.database.entity.UserActionDialogTimeEntity

/**
 * What UserActionDialogDataRepository reads: the API client ([network]) and the database of the
 * times each user-action dialog was last shown, opened on first use.
 */
class UserActionStore(context: Context, val network: ApiClient) {
    val database: AppDatabase by lazy {
        Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "user_action").allowMainThreadQueries().build()
    }

    /** Stores [time] (epoch seconds) for dialog [id]; a zero only marks a dialog never shown and keeps a stored time. */
    fun saveShowTime(id: Int, time: Int) {
        if (time == 0 && database.query("select id from user_action_show_time where id = ?", arrayOf<Any>(id)).use { it.moveToFirst() }) return
        database.userActionDao().insert(UserActionDialogTimeEntity(id, time))
    }
}
