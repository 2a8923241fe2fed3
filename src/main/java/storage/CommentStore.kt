package storage

import android.content.Context
import androidx.room.Room
import com.elritix.common.network.ApiClient
import com.elritix.data.comment.database.AppDatabase

/**
 * What CommentDataRepository reads: the API client ([provider]) and the comment-like database,
 * opened on first use.
 */
class CommentStore(context: Context, val provider: ApiClient) {
    val database: AppDatabase by lazy {
        Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "comment").build()
    }
}
