/*
 * Binds a coupon card at the end of a book: it loads the book cover with placeholder and error
 * drawables, fills in the book name and prize value, and uses dedicatedData.dirty to pick the
 * button's label and background. Button taps go through a one-second throttle before listener
 * runs.
 */
package app.framework.common.ui.reader.end.epoxy_model

import android.annotation.SuppressLint
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.EndCouponBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.request.RequestOptions
import com.noveldawn.app.R
import imageloader.GlideApp
import app.model.DedicatedData
import com.jakewharton.rxbinding3.view.clicks
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.util.concurrent.TimeUnit

@EpoxyModelClass
abstract class EndBookCouponItem : ViewBindingEpoxyModelWithHolder<EndCouponBinding>() {
    @EpoxyAttribute
    lateinit var dedicatedData: DedicatedData

    /**
     * Left out of the model's hash, so passing a new lambda alone does not count as a change that
     * needs a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: () -> Unit

    @SuppressLint("CheckResult")
    override fun EndCouponBinding.bind() {
        GlideApp.with(coverImage)
            .load(dedicatedData.book.bookCover)
            .transition(DrawableTransitionOptions().crossFade())
            .apply(
                RequestOptions().placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
            )
            .into(coverImage)
        bookName.text = dedicatedData.book.bookName
        // The prize value fills the format placeholder in the end_book_coupon_content string.
        gemsText.text = root.context.getString(R.string.end_book_coupon_content)
            .format(dedicatedData.event.prizeValue)
        // When dirty is true, the button reads start-reading with the read background; when false,
        // it reads claim with the claim background.
        couponButton.text = root.context.getString(
            if (dedicatedData.dirty) R.string.detail_start_reading else R.string.claim
        )
        couponButton.setBackgroundResource(
            if (dedicatedData.dirty) R.drawable.end_book_coupon_read_bg
            else R.drawable.end_book_coupon_claim_bg
        )
        // throttleFirst lets the first tap through and drops any other taps within the next 1000
        // ms, so a quick double tap calls listener once.
        couponButton.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { listener() }
    }
}
