/*
 * Supplies the discover pager's pages from the channels list: page 0 is always the home page, and
 * every later page is an exclusive channel page for that channel.
 */
package app.framework.common.ui.discover

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.framework.common.ui.exclusive.ExclusiveFragment
import app.framework.common.ui.home.HomeFragment
import app.model.DiscoverChannel

class DiscoverPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {
    var channels: List<DiscoverChannel> = emptyList()

    /**
     * channels[0] is never read here, so its id and name do not reach page 0.
     */
    override fun createFragment(i: Int): Fragment = if (i == 0) {
        HomeFragment()
    } else {
        ExclusiveFragment.newInstance(
            channels[i].channelId,
            channels[i].name
        )
    }

    override fun getItemCount() = channels.size
}
