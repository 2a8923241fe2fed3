/*
 * Hosts SubRecommendFragment full screen for one recommendation id, read from a deep-link path
 * such as /recommend/123, else from the recommend_id extra.
 */
package app.framework.common.ui.home.recommend

import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity

/**
 * 专题推荐子页面
 *
 */
class SubRecommendActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.data?.let {
            val recommendIdRegex =
                Regex("""/recommend/(\d+)""").toPattern()
            // Digits that overflow Int give null from toIntOrNull, so the existing extra, or -1,
            // is kept.
            val m = recommendIdRegex.matcher(it.path ?: "")
            if (m.find()) {
                intent.putExtra(
                    "recommend_id",
                    m.group(1)?.toIntOrNull() ?: intent.getIntExtra("recommend_id", -1)
                )
            }
        }

        // On recreation the restored fragment is kept instead of stacking a second copy on top of
        // it.
        if (savedInstanceState == null) supportFragmentManager.commit {
            replace(
                android.R.id.content,
                SubRecommendFragment.newInstance(intent.getIntExtra("recommend_id", -1))
            )
        }
    }
}
