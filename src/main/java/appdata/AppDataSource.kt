package appdata

import android.content.Context
import androidx.room.Room
import com.elritix.data.useraction.database.AppDatabase

/**
 * Holds the user-action database, where the show time of each action dialog is kept.
 */
class AppDataSource(context: Context) {
    val database: AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "user_action").build()
}
