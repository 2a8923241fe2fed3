/*
 * Hosts the comment screen by putting a CommentFragment for the intent's book_id extra into the
 * window content area, using an empty id when the extra is absent.
 */
package app.framework.common.ui.comment

import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class CommentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so committing again
        // would replace it with a fresh one.
        if (savedInstanceState == null) supportFragmentManager.commit {
            replace(
                android.R.id.content,
                CommentFragment.createCommentFragment(
                    intent.getStringExtra("book_id") ?: ""
                )
            )

        }
    }

    companion object
}
