/*
 * Connects the subscribe dialog to the reader fragment. Purchases open the payment sheet. A
 * subscription change stores the auto-subscribe choice, marks the fragment's data as changed and
 * reloads content. Download hides the loading state and opens the chapter download screen.
 */
package app.framework.common.ui.reader

import app.framework.common.ui.download.ChapterDownloadActivity
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import app.model.ChapterSubscribeInfo
import group.deny.platform_api.payment.model.ProductItem

class SubscribeDialogListener(private val fragment: ReaderFragment, private val chapter: ChapterSubscribeInfo) : SubscribeDialog.SubscribeListener {

    /**
     * fragment.chapterId is sent as skuId here, and as bookId in onDownload.
     */
    override fun onBuyBook(product: ProductItem?) {
        // The product's sku, or null when there is no product, is passed as the price argument.
        PaymentDialogFragment.newInstance(
            skuId = fragment.chapterId.toString(),
            price = product?.sku
        ).show(fragment.childFragmentManager, "PaymentDialogFragment")
    }

    override fun onBuyChapter(product: ProductItem?) {
        // Here the same sku is passed as source, with fragment.chapterId again as skuId.
        PaymentDialogFragment.newInstance(
            source = product?.sku,
            skuId = fragment.chapterId.toString()
        ).show(
            fragment.childFragmentManager,
            "PaymentDialogFragment"
        )
    }

    override fun onSubscribeChanged(isMonth: Boolean, isAutomatic: Boolean) {
        // isMonth is written both to the view model's auto-subscribe setting and to the fragment's
        // subscribed flag.
        fragment.viewModel.setAutoSubscribe(isMonth)
        fragment.subscribed = isMonth
        fragment.dataChanged = true
        // Automatic changes remember this chapter as pending and reload everything. Manual changes
        // load only this chapter, with 0L and true as the extra arguments.
        if (isAutomatic) {
            fragment.pendingChapterId = chapter.id
            fragment.setLoading(true)
            fragment.viewModel.reload()
        } else {
            val id = chapter.id
            fragment.setLoading(true)
            fragment.viewModel.loadCurrentChapter(id, 0L, true)
        }
    }

    override fun onDownload() {
        // Loading is switched off before leaving for the download screen.
        fragment.setLoading(false)
        ChapterDownloadActivity.start(
            fragment.requireContext(),
            fragment.chapterId,
            chapter.id,
            fragment.mBinding.readerBookName.text.toString()
        )
    }
}
