/*
 * Shows a book's paged gift wall, lets a logged-in user send a gift, and refreshes after a gift
 * succeeds. The view model streams reward pages and page states over two subjects. The fragment
 * observes both on the main thread: pages go into the adapter, states go into the state helper and
 * the refresh spinner. Pull-to-refresh, error retry and a reward result all reload page 0. The
 * isFirstPage flag decides whether the next page replaces the list or is added to it.
 */
package app.framework.common.ui.gift.giftwall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import effects.RewardAnimator

import app.framework.common.BaseFragment
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import app.framework.common.ui.gift.RewardListener
import app.framework.common.ui.payment.log.PageState
import app.framework.common.widgets.DefaultStateHelper

import com.noveldawn.app.R

import databinding.GiftListBinding

import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.android.schedulers.AndroidSchedulers

class GiftWallFragment : BaseFragment<GiftListBinding>(), RewardListener {
    /**
     * Set to true before page 0 is requested and cleared once that page has been shown, so only a
     * reload replaces the adapter's items.
     */
    private var isFirstPage = true
    private var bookId = ""
    private lateinit var mStateHelper: DefaultStateHelper
    val mAdapter by lazy { GiftWallAdapter() }
    /**
     * viewModels is lazy, so this factory reads bookId on first access, after onAttach has copied
     * it from the arguments.
     */
    val mViewModel: GiftWallViewModel by viewModels { GiftWallViewModel.Factory(bookId.toInt()) }

    companion object {
        /**
         * Must match the key GiftWallActivity uses, because the activity writes the arguments
         * under its own constant.
         */
        const val BOOK_ID = "book_id"
        /** The companion under the name the Java listeners read. */
        @JvmField
        val companion = this
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GiftListBinding {
        val view = inflater.inflate(R.layout.bookreward_frag, container, false)
        return GiftListBinding.bind(view)
    }

    /**
     * A reload after a reward shows the new gift at the top. The flag is set right after the call,
     * and results arrive later through observeOn on the main thread, so the page still lands as a
     * replacement.
     */
    override fun onRewardResult(shakeNum: Int) {
        RewardAnimator.showReward(
            mBinding.giftSuccessFrame,
            mBinding.giftSuccessImage,
            shakeNum,
            this
        )
        mViewModel.loadBookRewardList(0)
        isFirstPage = true
    }

    override fun onShowDialog(message: String?) {
        RewardAnimator.showMessage(
            mBinding.giftSuccessFrame,
            mBinding.giftSuccessImage,
            message,
            this
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = arguments
        if (bundle != null) {
            bookId = bundle.getString(BOOK_ID) ?: ""
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter lives as long as the fragment, not its view, so items from an earlier view
        // would otherwise remain.
        mAdapter.data.clear()
        mBinding.giftListRefresh.setScollUpChild(mBinding.list)
        mBinding.list.adapter = mAdapter
        mBinding.list.layoutManager = LinearLayoutManager(context)
        mAdapter.setOnLoadMoreListener(ClickDispatcher(this, 0), mBinding.list)
        mStateHelper = DefaultStateHelper(mBinding.state).also {
            it.attachLifecycle(viewLifecycleOwner)
            it.setEmptyState(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            it.setErrorState(getString(R.string.something_went_wrong)) {
                mViewModel.loadBookRewardList(0)
            }
        }

        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        mBinding.toolbar.title = getString(R.string.gift_wall)
        disposables.add(mBinding.sendGift.clicks().subscribe {
            // This fragment is set as the dialog's send listener, so a sent gift comes back
            // through onRewardResult, onShowDialog or onShowToast.
            requireLoginThenCall(null, "gift_wall") {
                GiftsPackVoteFragmentDialog.newInstance(
                    bookId.toInt(),
                    "gift_wall"
                ).apply {
                    setSendGiftListener(this@GiftWallFragment)
                }.show(childFragmentManager, null)
            }
        })
        // A pull-to-refresh reloads from page 0 and marks the next result as a replacement.
        addDisposable(mBinding.giftListRefresh.refreshes().doOnNext {
            mViewModel.loadBookRewardList(0)
            isFirstPage = true
        }.subscribe())
        addDisposable(mViewModel.rewardListSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val list = it
                if (!isFirstPage) {
                    mAdapter.addData(list)
                } else {
                    mAdapter.setNewData(list)
                }
                if (isFirstPage) {
                    mBinding.list.scrollToPosition(0)
                    isFirstPage = false
                }
                // A page with fewer than 15 items is taken as the last one. For example, 12 items
                // stop load-more, while 15 leave it enabled for another page.
                if (list.size < 15) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
                mBinding.giftListRefresh.setRefreshing(false)
            })
        addDisposable(mViewModel.pageStateSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Load-more is marked complete first for every state, so the footer stops its
                // spinner whatever the outcome.
                if (it != null) {
                    mAdapter.loadMoreComplete()
                    when (it) {
                        PageState.LOADING -> {
                            // On a first load, the content area is shown instead of an error or
                            // empty view left from before.
                            if (mAdapter.data.isEmpty()) {
                                mStateHelper.showContent()
                            }
                        }
                        PageState.ERROR -> {
                            mBinding.giftListRefresh.setRefreshing(false)
                            mStateHelper.showError()
                        }
                        PageState.COMPLETE -> mStateHelper.showContent()
                        PageState.EMPTY -> {
                            mBinding.giftListRefresh.setRefreshing(false)
                            // EMPTY with rows already shown means a later page was empty, so it
                            // ends load-more instead of showing the empty state.
                            if (mAdapter.itemCount == 0) {
                                mStateHelper.showEmpty()
                            } else {
                                mAdapter.loadMoreEnd()
                            }
                        }
                        else -> {
                        }
                    }

                }
            })
    }

    /**
     * The message is not used; this always plays the reward animation with the vote ticket image.
     */
    override fun onShowToast(message: String) {
        RewardAnimator.showReward(
            mBinding.giftSuccessFrame,
            mBinding.giftSuccessImage,
            R.drawable.ic_gift_vote_ticket_num,
            this
        )
    }
}
