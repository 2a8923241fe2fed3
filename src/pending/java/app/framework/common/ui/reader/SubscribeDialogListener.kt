package app.framework.common.ui.reader

import app.framework.common.ui.download.ChapterDownloadActivity
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import app.model.ChapterSubscribeInfo
import product.ProductItem

class SubscribeDialogListener(private val fragment: ReaderFragment, private val chapter: ChapterSubscribeInfo) : SubscribeDialog.SubscribeListener {

    /**
     * fragment.chapterId is sent as productId here, and as bookId in onDownload.
     */
    override fun onBuyBook(product: ProductItem?) {
        PaymentDialogFragment.newInstance(
            productId = fragment.chapterId.toString(),
            payMoneyValue = product?.id
        ).C(fragment.childFragmentManager, "PaymentDialogFragment")
    }

    override fun onBuyChapter(product: ProductItem?) {
        PaymentDialogFragment.newInstance(
            mFrom = product?.id,
            productId = fragment.chapterId.toString()
        ).C(
            fragment.childFragmentManager,
            "PaymentDialogFragment"
        )
    }

    /**
     * Subscription state and dataChanged are set before any loading starts.
     */
    override fun onSubscribeChanged(isMonth: Boolean, isAutomatic: Boolean) {
        fragment.subscribeViewModel.setSubscribed(isMonth)
        fragment.subscribed = isMonth
        fragment.dataChanged = true
        if (isAutomatic) {
            // Automatic: the chapter is recorded as pending and the whole book is reloaded.
            // Otherwise that chapter is loaded from position 0, skipping the chapter check.
            fragment.pendingChapterId = chapter.subscribeId
            fragment.setLoading(true)
            fragment.subscribeViewModel.reload()
        } else {
            val id = chapter.subscribeId
            fragment.setLoading(true)
            fragment.subscribeViewModel.loadChapter(
                id,
                startPosition = 0L,
                mIgnoreChapterCheck = true
            )
        }
    }

    override fun onDownload() {
        // Loading is cleared before leaving for the download screen.
        fragment.setLoading(false)
        ChapterDownloadActivity.launcher.start(
            context = fragment.requireContext(),
            bookId = fragment.chapterId,
            chapterId = chapter.subscribeId,
            bookName = fragment.mBinding.titleText.text.toString()
        )
    }
}
