/*
 * Shows a centred, full-width dialog with a horizontal, snapping list of recommended books; the
 * Recommend comes in through the constructor and a RecommendDialogController draws it. Clicks
 * reported with the add-card id go to the fragment's RecommendDialogViewModel, and clicks on a
 * card cache a pager model of the clicked group's books and open the book detail screen. The
 * view-model's selected ids and limit-reached events come back over Rx subscriptions that are held
 * until the view is destroyed. Epoxy visibility callbacks drive the show timers in
 * SensorsAnalyticsViewModel, and shows and clicks are logged through AnalyticsHelper.
 */
package app.framework.common.ui.library.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ActionConsumer
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.BookDetailCache
import app.framework.common.ui.bookdetail.BookDetailConsumer
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.library.RecommendDialogViewModel
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import app.ui.binding.RecommendBookListBinding
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import io.reactivex.disposables.CompositeDisposable
import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.Recommend

class LibraryRecommendDialog(private val recommend: Recommend) : DialogFragment() {
    /**
     * What the fragment manager calls to re-create the dialog after a restore. The recommendation
     * is not kept, so that copy closes at once and the library shows its view-model's one again.
     */
    constructor() : this(Recommend("", emptyList(), 0, 0L, 0))

    /**
     * Set in onCreateView and read from onViewCreated on, so touching it earlier throws.
     */
    private lateinit var mBinding: RecommendBookListBinding

    private val disposables = CompositeDisposable()
    /**
     * Scoped to this fragment, and its factory is given the recommended books so the view-model
     * starts from the same list the controller shows.
     */
    private val viewModel: RecommendDialogViewModel by lazy {
        ViewModelProvider(
            this,
            RecommendDialogViewModel.Factory(recommend.data)
        )[RecommendDialogViewModel::class.java]
    }
    private val sensorsViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(this, SensorsAnalyticsViewModel.Factory())[SensorsAnalyticsViewModel::class.java]
    }
    private val epoxyVisibilityTracker by lazy {
        com.airbnb.epoxy.EpoxyVisibilityTracker()
    }
    private val controller: RecommendDialogController by lazy {
        RecommendDialogController().apply {
            setOnEpoxyItemClickedListener(object : EpoxyOnItemClickListener {
                // The id picks the branch and data is checked by type before use, so an id paired
                // with the wrong payload does nothing in the when.
                override fun onClick(id: Int, data: Any?, tag: String?, itemSensorData: ItemSensorData?) {
                    when (id) {
                        TYPE_CARD_ADD -> {
                            if (data is Book) {
                                viewModel.addToLibrary(data.id)

                                BookEventTracker.addToWishlist(data.id.toString())
                                AnalyticsHelper.trackAddToLibrary(data.id.toString(), data.status.toString(), true, "0")
                            }
                        }

                        TYPE_CARD -> {
                            if (data is Pair<*, *>) {
                                // Inside this branch, recommend is the group carried by the
                                // clicked item and hides the dialog's own field of that name.
                                val (book, recommend) = data as Pair<Book, Recommend>
                                // One top-book entry per book in the group, using the vertical
                                // cover or an empty string when the cover is null; with books 7
                                // and 9 and a tap on 9, both enter the pager, it is cached under
                                // the group id, and detail opens for "9".
                                bookList =
                                    BookDetailViewPagerInfo(book.id.toString(), topBooks = recommend.data.map { BookDetailTopBook(it.cover?.vert ?: "", it.id) }
                                    )
                                BookDetailCache.putBook(recommend.id.toString(), bookList)
                                BookDetailActivity.start(requireContext(), book.id.toString(), "popup")
                                AnalyticsHelper.trackBookClick(
                                    itemSensorData?.indexInGroup ?: 0,
                                    itemSensorData?.indexInPage ?: 0,
                                    recommend.id.toString(),
                                    "popup",
                                    book.id.toString()
                                )
                            }
                        }
                    }
                    // Sits outside the when, so it runs for every click id, and here recommend is
                    // the dialog's own field again.
                    AnalyticsHelper.trackRecommendClick(recommend.id.toString(), "1", "init_bookshelf", "", "")
                }
            })
            setOnBookItemVisibleChangeListener { visible, sensorData ->
                sensorsViewModel.startOrCancelBookShowTimer(visible, "popup", sensorData)
            }
            setOnBookItemFullVisibleChangeListener { recommendId, visible, position ->
                sensorsViewModel.startRecommendShowTimer(visible, recommendId, "popup", position ?: 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = RecommendBookListBinding.bind(inflater.inflate(R.layout.dialog_user_action_type6, container, false))
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends both view-model subscriptions made in onViewCreated, so no toast or controller
        // update reaches a view that is gone.
        disposables.dispose()
    }


    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, once the dialog window exists: full width, content height,
        // centred, with a transparent background so only the layout's own shapes show.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A card counts as partly seen once 75 percent of it is on screen; the tracker is attached
        // before the adapter is set.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(mBinding.rvRecommendBookList)
        with(mBinding.rvRecommendBookList) {

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = controller.adapter
            addItemDecoration(DialogItemSpacingDecoration())

            // Snaps the card nearest the centre into the middle after a fling.
            val snapHelper = androidx.recyclerview.widget.LinearSnapHelper()
            snapHelper.attachToRecyclerView(this)

            // Hands the controller the dialog's Recommend; one show event is then logged each time
            // the view is created.
            controller.setData(recommend)

            AnalyticsHelper.trackRecommendShow(
                recommend.id.toString(),
                "1",
                "init_bookshelf",
                "",
                ""
            )
        }

        mBinding.closeButton.setOnClickListener(ActivityCenterClickListener.Second(this, 11))

        // Keep the controller's book ids in sync with the selection
        val bookIds = viewModel.selectedIds.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
            BookDetailConsumer(
                { list: List<Int> ->
                    controller.setBookIds(list)
                },
                24
            )
        )
        disposables.add(bookIds)

        // Tell the user when the library has no room left
        val libraryFull = viewModel.limitReachedSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
            ActionConsumer(
                { _: Boolean ->
                    ToastUtils.show(requireContext(), getString(R.string.library_book_full))
                },
                26
            )
        )
        disposables.add(libraryFull)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading)
            .apply {
                setCancelable(false)
                setCanceledOnTouchOutside(true)
            }
    }

    /**
     * Holds the pager model from the last card click; the click handler sets it just before
     * caching it.
     */
    private var bookList: BookDetailViewPagerInfo? = null

    companion object {
        private const val TYPE_CARD = 1
        private const val TYPE_CARD_ADD = 12

        /** Read by the Java dispatchers (a decompiler marker). */
        const val classInitTrigger = 0
    }
}
