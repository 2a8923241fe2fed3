/*
 * Shows the user's reading preferences as a list that can be toggled, and saves the checked ones
 * when the screen pauses. The view-model publishes Resource states through a BehaviorSubject, and
 * the fragment observes them on the main thread. Each state switches the status layout between
 * loading, content, empty and error, and a success also fills the adapter. Tapping a row's icon
 * flips its isChecked flag in place, so the adapter's data holds the edits until onPause hands the
 * checked classIds to WorkScheduler.
 */
package app.framework.common.ui.reading_preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.widgets.DefaultStateHelper
import com.noveldawn.app.R
import app.ui.binding.PreferListBinding
import errors.ErrorMessageFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import resource.ResourceState
import app.work.WorkScheduler

class ReadingPreferenceFragment : BaseFragment<PreferListBinding>() {

    companion object {

        /** The companion, under the name the dispatchers read. */

        @JvmField val companion = this
        fun newInstance() = ReadingPreferenceFragment()
    }

    val readingAdapter by lazy { ReadingPrefersAdapter() }
    val viewModel: ReadingPreferenceViewModel by lazy {
        ViewModelProvider(
            this,
            ReadingPreferenceViewModel.Factory()
        ).get(ReadingPreferenceViewModel::class.java)
    }

    /**
     * Set in onViewCreated, so reading it before the view exists throws.
     */
    internal lateinit var mStateHelper: DefaultStateHelper

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PreferListBinding.bind(
                inflater.inflate(R.layout.fragment_reading_preference, container, false)
        )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding as PreferListBinding

        mBinding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        mStateHelper = DefaultStateHelper(mBinding.statusLayout).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorState(
                    getString(R.string.something_went_wrong)
            ) {
            }
        }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = readingAdapter
            readingAdapter.setOnItemChildClickListener{ _, view, position ->
                val data = readingAdapter.data[position]
                when(view.id) {
                    R.id.iv_preferred -> {
                        data.apply {
                            // Only 1 counts as checked: 1 becomes 0, while 0 or any other value
                            // becomes 1.
                            this.isChecked = if (isChecked == 1) 0 else 1
                        }
                        // setData puts the item back at the same position and refreshes that row,
                        // so convert redraws the icon for the new flag.
                        readingAdapter.setData(position, data)
                    }
                }
            }
        }

        // This first touches the lazy view-model, whose init sends Loading. The BehaviorSubject
        // replays its latest state, so a screen recreated on the same view-model gets its list.
        val readingPrefers = viewModel.preferencesSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    when (it.state) {
                        ResourceState.Loading -> {
                            mStateHelper.showLoading()
                        }
                        ResourceState.Success -> {
                            mStateHelper.showContent()
                            // setNewData replaces the whole list, so any toggles not yet saved are
                            // discarded by a later success.
                            readingAdapter.setNewData(it.data)
                        }
                        ResourceState.Empty -> {
                            mStateHelper.showEmpty()

                        }
                        is ResourceState.Error -> {
                            val error = (it.state as ResourceState.Error)
                            val errorMessage = (ErrorMessageFormatter.format(requireContext(), error.code, error.desc))
                            mStateHelper.showError()
                            mStateHelper.setErrorDesc(errorMessage)
                        }
                        else -> {}
                    }
                }
                .subscribe()
        addDisposable(readingPrefers)

    }

    override fun onPause() {
        super.onPause()
        // With no loaded items (null or empty), nothing is enqueued, so a screen that never loaded
        // or failed leaves stored preferences as they were.
        val readingPrefers =  readingAdapter.data.takeIf { !it.isNullOrEmpty() } ?: return
        val preferCheckList = readingPrefers.filter { it.isChecked == 1 }
        // When items are shown but none is checked, an empty array is still enqueued, so clearing
        // every choice is saved too; checked classIds 3 and 7 would enqueue [3, 7].
        if(preferCheckList.isNullOrEmpty()) {
            WorkScheduler.enqueueSaveUserPrefers(intArrayOf())
        }else {
            WorkScheduler.enqueueSaveUserPrefers(preferCheckList.map { it.classId }.toIntArray())
        }

    }
}
