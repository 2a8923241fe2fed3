package app.framework.common.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.commit

import app.framework.common.BaseActivity

import com.noveldawn.app.R

class NotificationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)
        // A deep link names the notification type in its path
        intent.data?.let { data ->
            val pattern = Regex("/notification/([^/]+)").toPattern()
            // A null path is matched as an empty string, which never matches, so the extra stays.
            val matcher = pattern.matcher(data.path ?: "")
            if (matcher.find()) {
                val group = matcher.group(1)
                // Unknown names fall back to 2, the same default as the "type" extra.
                val type = when (group) {
                    "follow" -> 4
                    "system" -> 1
                    "comment" -> 3
                    "writer" -> 5
                    else -> 2
                }
                // The parsed type becomes this screen's extra, which the list below shows.
                intent.putExtra("type", type)
            }
        }

        if (savedInstanceState == null) supportFragmentManager.commit {
            val fragment = NotificationFragment.newInstance(type)
            replace(android.R.id.content, fragment, "NotificationFragment")
        }
    }

    /**
     * Read once on first use. A missing extra gives 2. Inside the deep-link block a local `type`
     * shadows this.
     */
    private val type by lazy {
        intent?.getIntExtra("type", 2) ?: 2
    }

    /**
     * super is not called, so a press with no NotificationFragment present does nothing.
     */
    override fun onBackPressed() {
        supportFragmentManager.findFragmentByTag("NotificationFragment")?.let { fragment ->
            if (fragment is NotificationFragment) {
                // Report the viewed type back to the caller
                if (fragment.hasLoaded) {
                    // Type 2 sets no result. Other types return result code 2020 with the type
                    // extra.
                    if (fragment.type != 2) {
                        val activity = fragment.requireActivity()
                        val intent = Intent().apply {
                            putExtra("type", fragment.type)
                        }
                        activity.setResult(2020, intent)
                    }
                }
                // Finishes whether or not the fragment has loaded.
                fragment.requireActivity().finish()
            }
        }
    }

    companion object {
        fun start(context: Context, type: Int) {
            val intent = Intent(context, NotificationActivity::class.java).apply {
                putExtra("type", type)
            }
            context.startActivity(intent)
        }
    }
}
