/*
 * Hosts the channel recommendation fragment full-screen. It passes the fragment a channel id taken
 * from the intent extra, or, for URI launches, from the path.
 */
package app.framework.common.ui.home.channel

import android.os.Bundle
import androidx.core.os.bundleOf
import app.framework.common.BaseActivity

class ChannelRecommendActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 通过 Uri 形式跳转进这个页面的话，channelId 会被放在 uri 里，需要额外从 uri 中解析。
        intent.data?.let {
            // Only the digits right after /channel/ are taken, e.g. path /a/channel/42/b gives
            // "42"; if nothing matches, any existing extra stays.
            val pattern = Regex("""/channel/(\d+)""").toPattern()
            val matcher = pattern.matcher(it.path ?: "")
            if (matcher.find()) {
                intent.putExtra("channel_id", matcher.group(1))
            }
        }

        // Adding the fragment only on first creation prevents a duplicate after recreation, when
        // the fragment manager restores the existing one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(android.R.id.content, ChannelRecommendFragment().apply {
                arguments = bundleOf(
                    "channel_id" to
                        intent.getStringExtra("channel_id").orEmpty()
                )
            }, null)
            commit()
        }
    }
}
