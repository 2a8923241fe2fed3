/*
 * Hosts the help-center screen: a toolbar, two buttons and an embedded web fragment that is added
 * to the container only on first creation. Both buttons hand the opening of UserFeedBackActivity
 * to requireLoginThenRun, then report the click to Sensors Data analytics. The screen reports
 * itself to the tracker under the name "help_center".
 */
package app.framework.common.ui.help

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.commit
import app.framework.common.BaseActivity
import app.framework.common.ui.feedback.user.UserFeedBackActivity
import app.framework.common.ui.web.ExternalWebFragment
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import databinding.ActivityFeedBackBinding
import org.json.JSONObject

class FeedBackActivity : BaseActivity(), ScreenAutoTracker {
    companion object {
        /** The contact button's action, as the shared click dispatcher calls it. */
        @JvmStatic
        fun onContactClick(activity: FeedBackActivity, view: View): Unit = activity.onContactClick(view)
    }
    /**
     * The screen name that Sensors Data auto-tracking records for this activity's page views.
     */
    override fun getScreenUrl(): String {
        return "help_center"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            // The backslash stops Kotlin string templating, so the key is the literal "$title".
            put("\$title", "help_center")
        }
    }

    private lateinit var mBinding: ActivityFeedBackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating with a null parent is fine here, because setContentView attaches the root
        // next.
        mBinding = ActivityFeedBackBinding.bind(layoutInflater.inflate(R.layout.activity_feed_back, null, false))
        setContentView(mBinding.root)
        mBinding.toolbar.title = getString(R.string.title_feed_back)
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Each click handler reports the click after handing its action to requireLoginThenRun.
        mBinding.feedbackButton.setOnClickListener { onFeedbackClick(it) }
        mBinding.contactButton.setOnClickListener { onContactClick(it) }
        val hostFragment = ExternalWebFragment.newInstance(
                "https://feedback.example/v1/feedback/show_list",
                false,
                true
        )

        // After recreation the fragment manager restores the earlier fragment, so adding
        // hostFragment again would stack a second copy in the container.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(R.id.container, hostFragment)
        }
    }

    fun onFeedbackClick(view: View) {
        requireLoginThenRun {
            UserFeedBackActivity.start(this)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onContactClick(view: View) {
        requireLoginThenRun {
            UserFeedBackActivity.start(this)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item finishes the activity, but it still falls through so that super's result
        // is returned and the tracking call runs.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        val handled = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return handled
    }
}
