/*
 * Collects tab indexes for MainFragment and shows the matching child fragment in
 * main_home_container, keyed by a tag from MainFragment.tags. It reuses a fragment that
 * childFragmentManager still holds under that tag, or else creates a new one. It then moves the
 * bottom bar's selection to the same index.
 */
package app.framework.common.ui.main

import androidx.fragment.app.Fragment
import app.framework.common.ui.discover.DiscoverFragment
import app.framework.common.ui.genre.GenreFragment
import app.framework.common.ui.library.LibraryFragment
import app.framework.common.ui.mine.MineFragment
import com.noveldawn.app.R
import kotlinx.coroutines.flow.FlowCollector

// 根据 index 切换 tab fragment，并同步底栏选中项
class MainTabCollector<T>(private val fragment: MainFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a Number throws ClassCastException. An index outside 0..3 then
        // throws when tags is indexed.
        val position = (value as Number).toInt()

        val tag = fragment.tags[position]
        val supportFragmentManager = fragment.childFragmentManager

        supportFragmentManager.beginTransaction().run {

            val currentFrag: Fragment? =
                fragment.childFragmentManager.findFragmentByTag(tag)

            // Creates the tab's fragment only when none is found under its tag; a tag outside the
            // four known ones throws.
            if (currentFrag == null) {
                when (tag) {
                    "bookshelf" ->
                        replace(R.id.main_home_container, LibraryFragment(), tag)
                    "discover" ->
                        replace(R.id.main_home_container, DiscoverFragment(), tag)
                    "genres" ->
                        replace(R.id.main_home_container, GenreFragment(), tag)
                    "user" ->
                        replace(R.id.main_home_container, MineFragment(), tag)
                    else -> throw IllegalArgumentException("there is no fragment for tag:$tag")
                }
            } else {
                replace(R.id.main_home_container, currentFrag, tag)
            }

            // commit does not run the transaction at once; the fragment manager runs it later on
            // the main thread.
            commit()

            // Only changes the selection when it differs. Setting selectedItemId goes through the
            // bar's selection listener, which writes the same index back into stateFlow.
            if (fragment.mBinding.mainHomeNavigation.selectedItemId != fragment.menuItemIds[position]) {
                fragment.mBinding.mainHomeNavigation.selectedItemId = fragment.menuItemIds[position]
            }
        }
    }
}
