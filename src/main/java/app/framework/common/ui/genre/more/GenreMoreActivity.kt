/*
 * Hosts GenreMoreFragment for one genre, taking the genre name and id from extras set by start or
 * from a deep link's query parameters.
 */
package app.framework.common.ui.genre.more

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class GenreMoreActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data: Uri? = intent.data
        if (data != null) {
            // On a link, genre_id and genre_name from the query replace the extras, and a missing
            // parameter keeps the extra already present.
            intent.putExtra(
                KEY_GENRE_ID,
                data.getQueryParameter("genre_id") ?: intent.getStringExtra(KEY_GENRE_ID)
            )
            intent.putExtra(
                KEY_GENRE_NAME,
                data.getQueryParameter("genre_name") ?: intent.getStringExtra(KEY_GENRE_NAME)
            )
        }
        // Only on first creation; after recreation the fragment manager restores the fragment, so
        // no second one is added.
        if (savedInstanceState == null) supportFragmentManager.commit {
            // Missing values reach the fragment as empty strings.
            val name = intent.getStringExtra(KEY_GENRE_NAME).orEmpty()
            val id = intent.getStringExtra(KEY_GENRE_ID).orEmpty()
            val fragment = GenreMoreFragment.newInstance(name, id)
            replace(android.R.id.content, fragment)
        }
    }

    companion object {
        private const val KEY_GENRE_NAME = "genre_name"
        private const val KEY_GENRE_ID = "genre_id"

        fun start(context: Context, name: String, id: String) {
            context.startActivity(
                Intent(context, GenreMoreActivity::class.java)
                    .putExtra(KEY_GENRE_NAME, name)
                    .putExtra(KEY_GENRE_ID, id)
            )
        }
    }
}
