/*
 * Shows the books of one discount zone in a paged list; the zone id comes from the fragment
 * arguments and is handed to the view model's factory. Two view model subjects drive the screen.
 * The first-page stream sets the toolbar title and either replaces the controller's books or shows
 * the empty, loading or error state, while the more-page stream appends books or shows the ended
 * or failed footer. Scrolling calls the load-more listener, which shows the loading footer and
 * asks the view model for the next page, and both subscriptions run on the main thread and are
 * added to disposables.
 */
package app.framework.common.ui.home.discount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import app.framework.common.widgets.DefaultStateHelper
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import databinding.ListPageBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import resource.ResourceState
import errors.ErrorMessageFormatter

class DiscountFragment : BaseFragment<ListPageBinding>() {

    companion object {
        /**
         * The id is stored in the arguments Bundle under the same "discount_id" key that mID
         * reads, so it is still there when the fragment is recreated.
         */
        fun newInstance(discountId: Int): DiscountFragment {
            return DiscountFragment().apply {
                arguments = Bundle().apply {
                    putInt("discount_id", discountId)
                }
            }
        }
    }

    private lateinit var mStateHelper: DefaultStateHelper

    /**
     * Falls back to 0 when there are no arguments or the key is absent.
     */
    private val mID: Int by lazy {
        arguments?.getInt("discount_id", 0) ?: 0
    }

    val mViewModel: DiscountViewModel by lazy {
        ViewModelProvider(
            this,
            DiscountViewModel.DiscountViewModelFactory(mID)
        )[DiscountViewModel::class.java]
    }

    /**
     * The listener is lazy, so it is first built in onViewCreated after the layout manager has
     * been set. The LinearLayoutManager fallback would be used only if the listener were touched
     * earlier.
     */
    val loadMoreListener: LoadMoreRecyclerViewScrollListener by lazy {
        object : LoadMoreRecyclerViewScrollListener(
            (mBinding.recyclerView.layoutManager ?: LinearLayoutManager(requireContext()))
        ) {
            override fun fetchMoreData() {
                // Sets the listener's load flag before the request; the more-page subscriber
                // clears it on every emission.
                setIsLoadMore(true)
                controller.showLoadMore()
                mViewModel.requestMoreDiscountList()
            }
        }
    }

    val controller: DiscountController by lazy {
        DiscountController().apply {
            setOnBookItemClickedListener { bookId, _, _, _ ->
                BookDetailActivity.start(requireContext(), bookId)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListPageBinding {
        return ListPageBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            addItemDecoration(DiscountItemDecoration())
            addOnScrollListener(loadMoreListener)
        }

        mStateHelper = DefaultStateHelper(mBinding.statusLayout).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            // Retry asks again for the page the failed request asked for.
            setErrorState(getString(R.string.something_went_wrong)) {
                mViewModel.requestDiscountList()
            }
        }

        mBinding.refreshLayout.setOnRefreshListener(ListRefreshListener(this, 0))

        // Setup toolbar navigation
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        val listSubject = mViewModel.discountListSubject
        val list = listSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (val state = it.state) {
                    ResourceState.Success -> {
                        mBinding.toolbar.title = it.data?.name
                        mBinding.refreshLayout.isRefreshing = false
                        // A success with no data or no books changes nothing beyond the title and
                        // the refresh indicator.
                        it.data?.books?.let { books ->
                            if (books.isEmpty()) {
                                mStateHelper.showEmpty()
                            } else {
                                mStateHelper.showContent()
                                // Replaces the books rather than appending them, so a refresh
                                // drops earlier pages, while the footer flags are kept.
                                controller.setBooks(books)
                            }
                        }
                    }
                    is ResourceState.Error -> {
                        mBinding.refreshLayout.isRefreshing = false
                        val errorMessage = ErrorMessageFormatter.format(
                            requireContext(),
                            state.code, state.desc
                        )

                        // When books are already on screen, the error goes to a toast so the list
                        // stays visible. Otherwise the full-screen error state shows it.
                        if (!controller.hasBooks()) {
                            mStateHelper.setErrorDesc(errorMessage)
                            mStateHelper.showError()
                        } else {
                            ToastUtils.show(requireContext(), errorMessage)
                        }
                    }
                    ResourceState.Loading -> {
                        mStateHelper.showLoading()
                    }
                    else -> {
                    }
                }
            }
            .subscribe()
        disposables.add(list)

        val moreListSubject = mViewModel.moreDiscountListSubject
        val moreList = moreListSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val state = it.state
                loadMoreListener.setIsLoadMore(false)
                when {
                    state == ResourceState.Success -> {
                        mBinding.toolbar.title = it.data?.name
                        mBinding.refreshLayout.isRefreshing = false
                        it.data?.books?.let { books ->
                            if (books.isEmpty()) {
                                // An empty page means the end of the list: the listener is told
                                // there is no more data, and the ended footer takes priority over
                                // the loading one.
                                mStateHelper.showContent()
                                loadMoreListener.setHasMoreData(false)
                                controller.showLoadMoreEnded()
                            } else {
                                // addBooks also clears every footer flag, so the loading footer
                                // goes away when the new page arrives.
                                controller.addBooks(books)
                            }
                        }
                    }
                    state is ResourceState.Error -> {
                        mBinding.refreshLayout.isRefreshing = false
                        val error = ErrorMessageFormatter.format(
                            requireContext(),
                            state.code, state.desc
                        )
                        ToastUtils.show(requireContext(), error)
                        // Already loaded books stay in place and the failed footer is added. The
                        // loading flag stays set but is not shown, because the failed footer takes
                        // precedence.
                        controller.showLoadMoreFailed()
                    }
                }
            }
            .subscribe()
        disposables.add(moreList)
    }
}
