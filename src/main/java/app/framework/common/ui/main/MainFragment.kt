/*
 * Hosts the main screen's bottom navigation bar and shows one tab's content at a time. The tab
 * index lives in the activity-scoped MainViewModel. Tapping an item writes its index to stateFlow,
 * and MainTabCollector collects stateFlow to swap the child fragment and keep the bar in step. The
 * selected item id is saved with the instance state. On recreation its index goes to
 * positionSubject, and loginStateObservable shows or hides the bar.
 */
package app.framework.common.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.framework.common.BaseFragment
import app.ui.binding.MainHomeBinding
import com.google.android.material.navigation.NavigationBarView
import com.noveldawn.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch

class MainFragment : BaseFragment<MainHomeBinding>() {

    /**
     * The ViewModelProvider is keyed on the activity, so fragments of that activity share one
     * MainViewModel; it needs the fragment to be attached.
     */
    private val viewModelLazy = lazy {
        requireActivity().run {
            ViewModelProvider(
                this,
                MainViewModel.Factory()
            ).get(MainViewModel::class.java)
        }
    }

    private val viewModel: MainViewModel by viewModelLazy

    /**
     * tags and menuItemIds are parallel: index i in one matches index i in the other, and i is the
     * value carried by stateFlow. For example, main_bottom_nav_genres is index 2, which maps to
     * "genres".
     */
    val tags = arrayOf("bookshelf", "discover", "genres", "user")

    val menuItemIds = arrayOf(
        R.id.main_bottom_nav_library,
        R.id.main_bottom_nav_featured,
        R.id.main_bottom_nav_genres,
        R.id.main_bottom_nav_mine
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainHomeBinding {
        return MainHomeBinding.bind(
            inflater.inflate(R.layout.main_frag, container, false)
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // 保存当前 layout 状态
        outState.putInt(
            "navigation_selected_id",
            mBinding.mainHomeNavigation.selectedItemId)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.accountManager.refreshToken()

        // A null tint list lets the menu icons keep their own colours instead of the bar's tint.
        mBinding.mainHomeNavigation.itemIconTintList = null

        // Scoped to the view's lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            savedInstanceState?.also {
                val selectedItemId = it.getInt("navigation_selected_id")
                // getInt returns 0 when the key is absent, so a fresh start skips this. A saved
                // main_bottom_nav_genres, for example, yields index 2.
                if (selectedItemId > 0) {
                    viewModel.positionSubject.onNext(menuItemIds.indexOf(selectedItemId))
                }
            }

            // collect suspends for as long as the view lives; code after it in this block would
            // not run.
            viewModel.stateFlow.collect(MainTabCollector(this@MainFragment))
        }

        mBinding.mainHomeNavigation.setOnItemSelectedListener(navListener)
        // With a reselect listener set, tapping the current item no longer reaches navListener, so
        // it does nothing.
        mBinding.mainHomeNavigation.setOnItemReselectedListener {

        }

        addDisposables(
            viewModel.loginStateObservable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // observeOn above makes this visibility change run on the main thread.
                    mBinding.mainHomeNavigation.visibility = if (it) View.VISIBLE else View.GONE
                }
                .subscribe()
        )
    }


    // 底栏 item selected listener
    private val navListener = NavigationBarView.OnItemSelectedListener {
        // Uses the fragment's lifecycleScope rather than the view's. Returning true lets the bar
        // mark the tapped item as selected.
        lifecycleScope.launch { viewModel.stateFlow.value = menuItemIds.indexOf(it.itemId) }
        true
    }

    /** Static markers the Java listeners read. */
    companion object {
        /**
         * Index 0 corresponds to "bookshelf", the first entry in tags.
         */
        const val DEFAULT_INDEX = 0
    }
}
