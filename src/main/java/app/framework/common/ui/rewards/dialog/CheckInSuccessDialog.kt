/*
 * Shows the check-in result dialog, configured through public fields that a caller sets before the
 * view exists. onViewCreated picks between a check-in button and an ad view by adUnlocked, and
 * fills a horizontal prize strip through CheckInPrizeController. From checkInData it shows either
 * a clickable banner image or a list of recommended books. Book rows start show timers on a lazily
 * created SensorsAnalyticsViewModel, and book taps go to CheckInBookClickListener. onStart sizes
 * the window to the screen width.
 */
package app.framework.common.ui.rewards.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.bookdetail.topfans.ViewClickListener
import app.framework.common.ui.comment.dialog.DialogClickDispatcher
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import app.ui.binding.CheckinSuccessBinding
import imageloader.GlideApp
import app.model.Banner
import app.model.Book

class CheckInSuccessDialog : DialogFragment() {
    /**
     * This is created on first use and scoped to this dialog, so the book and recommendation
     * timers below share one instance.
     */
    private val saViewModel : SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(
            this,
            SensorsAnalyticsViewModel.Factory()
        ).get(SensorsAnalyticsViewModel::class.java)
    }
    /**
     * The caller sets these before the view is created. onViewCreated reads the fields once, so
     * later changes do not update a dialog that is already shown.
     */
    var adUnlocked = false
    var premium = defaultValue
    var message: String? = null
    var rewardAmount = defaultValue
    var checkInData: Banner? = null
    lateinit var binding: CheckinSuccessBinding
    lateinit var prizeController: CheckInPrizeController
    companion object {
        const val defaultValue = 0
        const val DEFAULT_CODE = 0
        const val CLASS_INIT = 0
    }

    var dismissCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CheckinSuccessBinding.bind(inflater.inflate(R.layout.checkin_success_frag, null, false))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dm = requireContext().resources.displayMetrics
        // The width is 70 percent of the screen, so a 1080 px screen gives 756 px.
        dialog?.window?.setLayout((dm.widthPixels * 0.7f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exactly one of the two action views is visible: the check-in button when adUnlocked is
        // false, and the ad view when it is true.
        binding.checkinSuccessButton.visibility = if (!adUnlocked) View.VISIBLE else View.GONE
        binding.checkinSuccessAd.visibility = if (adUnlocked) View.VISIBLE else View.GONE
        binding.checkinSuccessAdVoucher.text = "+$rewardAmount"

        binding.successTitle.text = message
        binding.checkinSuccessBannerImage.visibility = if (checkInData?.adInfo != null) View.VISIBLE else View.GONE
        binding.checkinSuccessRecommend.visibility =  if (checkInData?.recommend != null) View.VISIBLE else View.GONE
        // The group stays visible if either a banner or a recommendation exists. It is gone only
        // when checkInData is null or has neither.
        binding.checkinSuccessRecommendGroup.visibility = if(
            checkInData?.recommend != null || checkInData?.adInfo != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The prize strip scrolls horizontally, using the controller's Epoxy adapter and a spacing
        // decoration on each item.
        prizeController = CheckInPrizeController()
        binding.prizeList.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = prizeController.adapter
            addItemDecoration(SpacingItemDecoration())
        }
        // This passes premium and checkInData's prizes, which may be null, and the controller
        // rebuilds its models after this call.
        prizeController.setData(premium, checkInData?.prizes)

        // A banner ad takes precedence over the book recommendation
        val adInfo = checkInData?.adInfo
        if (checkInData != null && adInfo != null) {
            GlideApp.with(this)
                .load(adInfo.image)
                .apply(com.bumptech.glide.request.RequestOptions())
                .into(binding.checkinSuccessBannerImage)
            binding.checkinSuccessBannerImage.setOnClickListener(CheckInClickListener(this, adInfo))
        } else {
            checkInData?.recommend?.run {
                val books = this.books
                binding.checkinSuccessRecommend.apply {
                    adapter = object : BaseQuickAdapter<Book, BaseViewHolder>(
                        R.layout.item_dialog_recommend_book,
                        books) {
                        override fun convert(holder: BaseViewHolder, item: Book) {
                            holder.apply {
                                setText(R.id.book_item_name, item.name)
                                GlideApp.with(itemView)
                                    .load(item.cover?.vert ?: "")
                                    .placeholder(R.drawable.placeholder_gray)
                                    .error(R.drawable.default_cover)
                                    .into(getView<ImageView>(R.id.book_item_cover))

                                // The tag is always shown. The score is formatted to one decimal
                                // with the default locale, so 8.46 becomes 8.5.
                                setText(R.id.book_tag, item.bookTag)
                                    .setGone(R.id.book_tag, false)
                                    .setGone(R.id.book_score, item.doubleScore > 0)
                                    .setText(R.id.book_score, String.format("%.1f", item.doubleScore))
                                    .setText(R.id.book_item_book_category, item.subclassName)
                                // This runs on every bind, including rebinds while scrolling, and
                                // passes the row's adapter position as both the group index and
                                // the page index.
                                saViewModel.startOrCancelBookShowTimer(true, "checkin_popup ", ItemSensorData(bookId = item.id.toString(), indexInGroup = holder.bindingAdapterPosition, indexInPage = holder.bindingAdapterPosition, recommendId = posId.toString()))
                            }
                        }
                    }
                    // Taps are detected by an item touch listener on the RecyclerView, which
                    // receives this dialog and the recommendation.
                    addOnItemTouchListener(CheckInBookClickListener(this@CheckInSuccessDialog, this@run))
                }
                // This starts once per view creation for the whole recommendation block, keyed by
                // its posId.
                saViewModel.startRecommendShowTimer(true, posId.toString(), "checkin_popup ", 0)
            }
        }

        binding.checkinSuccessButton.setOnClickListener(DialogClickDispatcher(this, 21))
        binding.checkinSuccessAd.setOnClickListener(ViewClickListener(this, 19))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

}
