/*
 * Shows one feedback thread and its replies, loaded through FeedBackDetailViewModel for the feed
 * id given in the fragment arguments. The view model publishes resource states on feedListSubject.
 * The subscription made in onViewCreated turns each successful result of ItemPair records into
 * FeedItem rows and either replaces or appends them in DetailAdapter. Pull-to-refresh and the
 * error view's retry both call requestFeedList, and whether the refresh spinner is on decides if
 * the next result replaces the list. Image taps open PreviewActivity at the tapped index, and the
 * reply button opens SubmitFeedBackActivity for the same feed.
 */
package app.framework.common.ui.feedback.detail

import android.content.Intent
import android.os.Bundle
import app.framework.common.ui.feedback.preview.PreviewActivity
import app.framework.common.ui.feedback.submit.SubmitFeedBackActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.widgets.DefaultStateHelper
import app.model.ItemPair
import app.ui.binding.FeedDetailBinding
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import resource.ResourceState
import feeditem.FeedItem

class FeedBackDetailFragment : BaseFragment<FeedDetailBinding>(), ScreenAutoTracker {
    companion object {
        const val EXTRA_FEED_ID = "feed_id"
    }

    /**
     * Assigned near the end of onViewCreated, after the subscription is made. Results are
     * delivered through the main-thread scheduler on a later loop pass, and by then this field is
     * set.
     */
    lateinit var stateHelper: DefaultStateHelper

    /**
     * Zero until onCreate copies it from the arguments, and it stays zero if no id was passed.
     */
    var feedId = 0
    /**
     * Lazy, so the factory reads feedId only on first use. That first use is in onViewCreated,
     * after onCreate has set the id. Touching viewModel earlier would build it for feed 0.
     */
    val viewModel: FeedBackDetailViewModel by lazy {
        ViewModelProvider(this, FeedBackDetailViewModel.Factory(feedId)).get(
            FeedBackDetailViewModel::class.java
        )
    }

    /**
     * Belongs to the fragment rather than its view, so the rows it holds outlive a destroyed view.
     */
    @JvmField
    val adapter: DetailAdapter = DetailAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FeedDetailBinding {
        return FeedDetailBinding.bind(
            inflater.inflate(R.layout.feed_back_detail_frag, container, false)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            feedId = it.getInt(EXTRA_FEED_ID, 0)
        }
    }

    /**
     * Stops the refresh spinner while the binding is still usable, before the base class tears the
     * view down.
     */
    override fun onDestroyView() {
        mBinding.feedDetailRefresh.isRefreshing = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // hide() exposes the subject only as an Observable. The resulting disposable is handed to
        // addDisposables below for the base class to manage.
        val merged = viewModel.feedListSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it.state) {
                    ResourceState.Success -> {
                        stateHelper.showContent()
                        it.data?.let { list ->
                            if (mBinding.feedDetailRefresh.isRefreshing) {
                                mBinding.feedDetailRefresh.isRefreshing = false
                                adapter.setNewData(convertToItems(list, true))
                            } else {
                                adapter.addData(convertToItems(list, adapter.data.isEmpty()))
                                adapter.notifyDataSetChanged()
                            }
                        }
                        // Runs on every success, even when the result's data is null.
                        adapter.loadMoreComplete()
                    }

                    ResourceState.Loading -> {
                    }

                    ResourceState.Empty -> {
                        // Shows the content area rather than the empty state, so an empty result
                        // leaves any rows already on screen.
                        stateHelper.showContent()
                        mBinding.feedDetailRefresh.isRefreshing = false
                    }

                    is ResourceState.Error -> {
                        mBinding.feedDetailRefresh.isRefreshing = false
                        // An error that arrives after rows are shown keeps them visible. The error
                        // view replaces only an empty list.
                        if (adapter.data.isEmpty()) {
                            stateHelper.showError()
                        }
                    }
                    else -> {}
                }
            }
        addDisposables(merged)

        with(mBinding.toolbar) {
            title = getString(R.string.feed_back_detail_title)
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener {
                requireActivity().finish()
            }
        }

        with(mBinding.feedDetailList) {
            layoutManager = LinearLayoutManager(requireContext())
        }

        mBinding.feedDetailList.adapter = adapter

        // Each pull gesture requests the list again. The spinner stays on until the matching
        // result arrives, which is how the Success branch knows to replace rather than append.
        mBinding.feedDetailRefresh.refreshes()
            .doOnNext {
                viewModel.requestFeedList()
            }
            .subscribe()

        with(mBinding.feedDetailRefresh) {
            scrollUpChild = mBinding.feedDetailList
        }

        // A button label of 9 or more characters gets 10sp text, and a shorter one gets 12sp. For
        // example, an 8-character label stays at 12sp.
        if (mBinding.feedReplySubmit.text.length >= 9) {
            mBinding.feedReplySubmit.textSize = 10F
        } else {
            mBinding.feedReplySubmit.textSize = 12F
        }
        // Opens the submit screen in reply mode, passing this feed's id under the same "feed_id"
        // key.
        mBinding.feedReplySubmit.setOnClickListener {
            startActivity(
                Intent(requireContext(), SubmitFeedBackActivity::class.java)
                    .putExtra("reply", true)
                    .putExtra("feed_id", feedId)
            )
        }

        with(mBinding.feedDetailStatus) {
            stateHelper = DefaultStateHelper(this).apply {
                attachLifecycle(viewLifecycleOwner)
                setEmptyState(
                    R.drawable.img_list_empty_state,
                    getString(R.string.there_is_nothing)
                )
                setErrorState(
                    getString(R.string.error_hint_text_common)
                ) {
                    // The retry repeats the same request that pull-to-refresh makes.
                    viewModel.requestFeedList()
                }
            }
        }

        with(adapter) {
            // Load-more paging is off. Within this fragment, new data is requested only by
            // pull-to-refresh and the error retry.
            setEnableLoadMore(false)
            // position indexes adapter.data directly. Each branch matches the row's subtype, then
            // maps the tapped view id to a zero-based image index. For example, image_3 opens the
            // preview at index 2, but only when the list holds at least three images.
            setOnItemChildClickListener { _, v, position ->
                when (adapter.data[position]) {
                    is FeedItem.Header -> {
                        val item = (adapter.data[position] as FeedItem.Header).feed
                        val images = item.feedImages
                        when (v.id) {
                            R.id.feedback_detail_image_1 -> {
                                if (images.size >= 1) {
                                    PreviewActivity.start(
                                        requireContext(),
                                        images.toStringArray(),
                                        0
                                    )
                                }
                            }
                            R.id.feedback_detail_image_2 -> {
                                if (images.size >= 2) {
                                    PreviewActivity.start(
                                        requireContext(),
                                        images.toStringArray(),
                                        1
                                    )
                                }
                            }
                            R.id.feedback_detail_image_3 -> {
                                if (images.size >= 3) {
                                    PreviewActivity.start(
                                        requireContext(),
                                        images.toStringArray(),
                                        2
                                    )
                                }
                            }
                            R.id.feedback_detail_image_4 -> {
                                if (images.size == 4) {
                                    PreviewActivity.start(
                                        requireContext(),
                                        images.toStringArray(),
                                        3
                                    )
                                }
                            }
                        }
                    }
                    is FeedItem.AdminReply -> {
                        // Admin reply rows use their own image ids and the reply's image list,
                        // with the same index mapping.
                        val item = (adapter.data[position] as FeedItem.AdminReply).reply
                        val images = item.replyImages
                        when (v.id) {
                            R.id.feedback_reply_image_1 -> {
                                if (images.size >= 1) {
                                    PreviewActivity.start(
                                        requireContext(),
                                        images.toStringArray(),
                                        0
                                    )
                                }
                            }
                            R.id.feedback_reply_image_2 -> {
                                if (images.size >= 2) {
                                    PreviewActivity.start(
                                        requireContext(),
                                        images.toStringArray(),
                                        1
                                    )
                                }
                            }
                            R.id.feedback_reply_image_3 -> {
                                if (images.size >= 3) {
                                    PreviewActivity.start(
                                        requireContext(),
                                        images.toStringArray(),
                                        2
                                    )
                                }
                            }
                            R.id.feedback_reply_image_4 -> {
                                if (images.size == 4) {
                                    PreviewActivity.start(
                                        requireContext(),
                                        images.toStringArray(),
                                        3
                                    )
                                }
                            }
                        }
                    }
                    is FeedItem.UserReply -> {
                        // User reply rows map their image ids to indexes the same way, using that
                        // reply's image list.
                        val item = (adapter.data[position] as FeedItem.UserReply).feed
                        val images = item.feedImages
                        when (v.id) {
                            R.id.feedback_reply_user_image_1 -> {
                                if (images.size >= 1) {
                                    PreviewActivity.start(
                                        requireContext(),
                                        images.toStringArray(),
                                        0
                                    )
                                }
                            }
                            R.id.feedback_reply_user_image_2 -> {
                                if (images.size >= 2) {
                                    PreviewActivity.start(
                                        requireContext(),
                                        images.toStringArray(),
                                        1
                                    )
                                }
                            }
                            R.id.feedback_reply_user_image_3 -> {
                                if (images.size >= 3) {
                                    PreviewActivity.start(
                                        requireContext(),
                                        images.toStringArray(),
                                        2
                                    )
                                }
                            }
                            R.id.feedback_reply_user_image_4 -> {
                                if (images.size == 4) {
                                    PreviewActivity.start(
                                        requireContext(),
                                        images.toStringArray(),
                                        3
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the list element by element into a new array of the same size. Every slot is filled,
     * which is what the unchecked cast below relies on.
     */
    fun List<String>.toStringArray(): Array<String> {
        val array: Array<String?> = arrayOfNulls(size)
        forEachIndexed { index, s ->
            array[index] = s
        }
        @Suppress("UNCHECKED_CAST")
        return array as Array<String>
    }

    /**
     * Within each pair, the user-side feed (right) is added before the admin reply (left). For
     * example, [(A, R1), (B, null)] with withHeader set gives Header(A), AdminReply(R1),
     * UserReply(B). If the first pair has no right side, its reply comes first, and no header is
     * produced because the list is no longer empty when a feed arrives.
     */
    private fun convertToItems(pairs: List<ItemPair>, withHeader: Boolean): List<FeedItem> {
        val items = mutableListOf<FeedItem>()
        pairs.forEach {
            it.right?.let { feed ->
                if (items.isEmpty() && withHeader) {
                    items.add(FeedItem.Header(feed))
                } else {
                    items.add(FeedItem.UserReply(feed))
                }
            }
            it.left?.let { reply ->
                items.add(FeedItem.AdminReply(reply))
            }
        }
        return items
    }

    /**
     * Screen name reported to the Sensors Analytics auto tracker for this page.
     */
    override fun getScreenUrl(): String {
        return "feedback_details"
    }

    override fun getTrackProperties(): JSONObject {
        // The backslash stops Kotlin from reading the key as a string template, so the property
        // key is literally $title.
        return JSONObject().put("\$title", "feedback_details")
    }
}
