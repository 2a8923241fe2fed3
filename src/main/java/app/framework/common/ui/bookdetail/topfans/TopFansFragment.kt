/*
 * Shows a book's ranked list of top fans, driven by the view model's topListSubject stream, whose
 * ResourceState values switch the screen between content, empty, loading and error views. The book
 * id arrives as a string argument in onAttach and is parsed with toInt both by the view model
 * factory and when the gift dialog opens, so it must hold a numeric string. Pull-to-refresh, the
 * error retry and a finished reward all call loadBookRewardList, and the result comes back through
 * that same subscription. The send-gift button waits for login, then opens a gift dialog with this
 * fragment as its listener and logs the click.
 */
package app.framework.common.ui.bookdetail.topfans

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import app.framework.common.ui.gift.RewardListener
import app.framework.common.widgets.DefaultStateHelper
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.jakewharton.rxbinding3.view.clicks
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.GiftListBinding
import effects.RewardAnimator
import group.deny.app.analytics.BookEventTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import resource.ResourceState
import errors.ErrorMessageFormatter

class TopFansFragment : BaseFragment<GiftListBinding>(), RewardListener, ScreenAutoTracker {

    companion object {
        const val ARG_BOOK_ID = "book_id"
    }

    private lateinit var mStateHelper: DefaultStateHelper
    /**
     * Stays empty if ARG_BOOK_ID is absent, and toInt on an empty string throws
     * NumberFormatException.
     */
    private var bookId = ""

    /**
     * The factory lambda runs on first access of mViewModel, which happens in onViewCreated after
     * onAttach has set bookId, so the parsed id is the real one.
     */
    val mViewModel by viewModels<TopFansViewModel> {
        TopFansViewModel.TopFansViewModelFactory(bookId.toInt())
    }

    private val controller: TopFansController by lazy {
        TopFansController()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GiftListBinding {
        return GiftListBinding.bind(
            inflater.inflate(
                R.layout.book_reward_top_fans,
                container,
                false
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            bookId = it.getString(ARG_BOOK_ID) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.giftListRefresh.setScollUpChild(mBinding.giftListRv)
        mBinding.giftListRv.adapter = controller.adapter
        mBinding.giftListRv.layoutManager = LinearLayoutManager(context)

        mStateHelper = DefaultStateHelper(mBinding.giftListState).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorState(getString(R.string.something_went_wrong)) {
                mViewModel.loadBookRewardList()
            }
        }
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        mBinding.toolbar.title = getString(R.string.top_fans)
        // Each swipe triggers a reload; the spinner is stopped only when a Success with data, an
        // Empty or an Error state arrives.
        disposables.add(
            mBinding.giftListRefresh.refreshes()
                .doOnNext {
                    mViewModel.loadBookRewardList()
                }
                .subscribe()
        )

        disposables.add(
            mBinding.sendGift.clicks()
                .subscribe {
                    // The dialog and the tracking event both run inside requireLoginThenRun, with
                    // this screen's URL given as the source.
                    requireLoginThenRun(source = getScreenUrl()) {
                        GiftsPackVoteFragmentDialog.newInstance(
                            bookId.toInt(),
                            getScreenUrl()
                        ).also {
                            // Registering this fragment lets the dialog report back through
                            // onShowToast, onShowDialog and onRewardResult.
                            it.setSendGiftListener(this@TopFansFragment)
                            it.show(childFragmentManager, null)
                        }

                        BookEventTracker.logSendGiftClickEvent(
                            getScreenUrl()
                        )
                    }
                }
        )

        disposables.add(
            mViewModel.topListSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it.state) {
                        ResourceState.Success -> {
                            // A Success with null data changes nothing, so the refresh spinner and
                            // the previous view state are left as they were.
                            it.data?.let {
                                mStateHelper.showContent()
                                controller.setData(it)
                                mBinding.giftListRefresh.isRefreshing = false
                            }
                        }
                        ResourceState.Empty -> {
                            mStateHelper.showEmpty()
                            mBinding.giftListRefresh.isRefreshing = false
                        }
                        ResourceState.Loading -> {
                            // Loading does not stop the refresh spinner, because a later terminal
                            // state clears it.
                            mStateHelper.showLoading()
                        }
                        is ResourceState.Error -> {
                            val message = ErrorMessageFormatter.format(
                                requireContext(),
                                it.state.code,
                                it.state.message
                            )
                            mStateHelper.showError()
                            mStateHelper.setErrorDesc(message)
                            mBinding.giftListRefresh.isRefreshing = false
                        }
                        else -> {}
                    }
                }
        )
    }

    /**
     * The message is ignored; the vote ticket drawable is animated instead.
     */
    override fun onShowToast(message: String) {
        RewardAnimator.showReward(mBinding.giftSuccessFrame, mBinding.giftSuccessImage, R.drawable.ic_gift_vote_ticket_num, this)
    }

    override fun onShowDialog(message: String?) {
        RewardAnimator.showMessage(mBinding.giftSuccessFrame, mBinding.giftSuccessImage, message, this)
    }

    /**
     * Plays the animation with the given drawable, reloads the list so the ranking includes the
     * new gift, and sets RESULT_OK on the host activity so its caller can see that a gift was
     * sent.
     */
    override fun onRewardResult(res: Int) {
        RewardAnimator.showReward(mBinding.giftSuccessFrame, mBinding.giftSuccessImage, res, this)

        mViewModel.loadBookRewardList()

        requireActivity().setResult(Activity.RESULT_OK)
    }

    override fun getScreenUrl(): String {
        return "top_funs"
    }

    /**
     * The tracked title uses the same string that getScreenUrl returns.
     */
    override fun getTrackProperties(): JSONObject {
        return JSONObject().put("\$title", "top_funs")
    }
}
