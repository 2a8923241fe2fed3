/*
 * Bottom-sheet dialog for unlocking a paid chapter. onCreate inflates the subscribe layout and
 * wires each button to a click dispatcher that receives this dialog and a number. It also loads
 * the user summary and handles the result on the main thread through
 * SubscribeDialogEnsureSubscribeDisposable1. That subscription is disposed when the window
 * detaches. The public fields carry the chapter, payment and source data and the SubscribeListener
 * that other code reads and calls.
 */
package app.framework.common.ui.reader

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.bookdetail.BookDetailClickListener
import app.framework.common.ui.bookdetail.epoxy_models.DetailClickDispatcher
import app.framework.common.ui.bookdetail.topfans.ViewClickListener
import app.framework.common.ui.comment.dialog.DialogClickDispatcher
import app.framework.common.ui.payment.SkuWrapper
import app.model.ChapterSubscribeInfo
import app.ui.binding.SubscribeBinding
import group.deny.platform_api.payment.model.ProductItem
import group.deny.highlight.HighlightImpl
import io.reactivex.disposables.CompositeDisposable

class SubscribeDialog(context: Context) : Dialog(context, R.style.BottomSheet) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var chapterInfo: ChapterSubscribeInfo? = null

    @JvmField
    var paymentInfo: SkuWrapper? = null

    @JvmField
    var sourceTag: String? = null

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SubscribeBinding

    /**
     * Holds the summary load. Once disposed, any disposable added to it later is disposed
     * immediately.
     */
    private val disposables = CompositeDisposable()

    @JvmField
    var listener: SubscribeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root's layout params are dropped. The window size is set
        // in onStart instead.
        mBinding = SubscribeBinding.bind(layoutInflater.inflate(R.layout.dialog_subscribe, null, false))
        setContentView(mBinding.rootLayout)
        // Touching outside the sheet cancels the dialog.
        setCanceledOnTouchOutside(true)
        mBinding.unlockButton.setOnClickListener(ActivityCenterClickListener.Second(this, 19))
        mBinding.rechargeMore.setOnClickListener(DetailClickDispatcher(this, 12))
        mBinding.rechargeButton.setOnClickListener(BookDetailClickListener(this, 14))
        mBinding.unlockBulkButton.setOnClickListener(DialogClickDispatcher(this, 18))
        mBinding.dedicatedTips.setOnClickListener(ViewClickListener(this, 14))
        val disposable = RepositoryProvider.getUserRepository().loadSummary()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SubscribeDialogEnsureSubscribeDisposable1(this)::invoke)
        disposables.add(disposable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing here stops a summary result from arriving after the window is gone.
        disposables.dispose()
    }

    override fun onStart() {
        super.onStart()
        // 显示底部弹框，宽度全屏，高度自适应
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 显示在底部
        window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * Shows the tips overlay across the dialog's whole decor view, then records the click for
     * analytics. The window must exist for the cast to succeed.
     */
    fun showDedicatedTips(view: View) {
        // 在整个窗口上显示专属提示，不高亮锚点并拦截返回键
        val highlight = HighlightImpl(window?.decorView as ViewGroup)
        highlight.addTarget(DedicatedTipsProvider)
        highlight.enableHighlight = false
        highlight.container.interceptBackPressed = true
        highlight.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Purchase and subscription callbacks raised by this dialog. The ProductItem arguments may be
     * null.
     */
    interface SubscribeListener {
        fun onBuyBook(product: ProductItem?)
        fun onBuyChapter(product: ProductItem?)
        fun onSubscribeChanged(isMonth: Boolean, isAutomatic: Boolean)
        fun onDownload()
    }
}
