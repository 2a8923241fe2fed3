/*
 * Draws the unlock panel for a locked chapter onto a reader page canvas. If the user is not signed
 * in, it draws only a sign-in button. Otherwise it draws a balance strip along the bottom of the
 * bounds, a price row above that strip, and one of three button layouts placed relative to the
 * page height. draw() works out the whole layout again on every call and writes each button's
 * rectangle into a public RectF field so a touch handler can hit-test it; a field gets a value
 * only when its layout is drawn. One TextPaint is shared by every element, so each step resets
 * size, colour, alignment and strike-through first, and centerTextBaseline reads whatever text
 * size is current.
 */
package app.framework.common.ui.reader.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint

import androidx.core.content.ContextCompat

import com.noveldawn.app.R

import pagelayout.PageLayout

import app.framework.common.injection.RepositoryProvider

import util.DensityUtil

import screen.ScreenUtils

import java.util.Locale

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Prices, balances, unlock type and sign-in state are fixed at construction, so showing a new
 * balance or price needs a new instance; only autoUnlock can change afterwards.
 */
class ChapterUnlockDrawable(
    private val context: Context,
    private val page: PageLayout,
    private val discountRate: Float,
    discountText: String,
    private val price: Int,
    private val gemBalance: Int,
    private val discountPrice: Int,
    private val unlockType: Int,
    private val coinBalance: Int,
    private val voucherBalance: Int,
    private val isSignedIn: Boolean
) : Drawable() {

    /**
     * Read on every draw to pick the checked or unchecked icon in the bulk layout; a caller that
     * flips it must invalidate the drawable before the new state shows. It starts as true.
     */
    var autoUnlock = true
    /**
     * The icons load lazily on the first draw and the `!!` throws if a resource resolves to null.
     * Bounds are reassigned before every draw, and coinIcon is placed twice per draw (balance
     * strip, then price row), so afterwards its bounds hold the price-row position.
     */
    private val checkedIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_radio_btn_checked)!!
    }
    private val uncheckedIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_radio_btn_unchecked)!!
    }
    private val coinIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_mine_coins)!!
    }
    private val voucherIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_mine_voucher)!!
    }
    private val gemIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_mine_gems)!!
    }
    private val offIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.icon_off_discount)!!
    }

    /**
     * discountOffSize is the height of the off-badge background; discountOffset raises the off
     * text inside that badge.
     */
    private val discountOffSize = context.resources.getDimension(R.dimen.dimen_reader_discount_off)
    private val discountOffset = context.resources.getDimension(R.dimen.dimen_reader_discount_offset)

    /**
     * The dp values are pixel Ints from ScreenUtils and the sp values are Float pixels, so
     * expressions below mix Int and Float arithmetic.
     */
    private val checkboxSize = ScreenUtils.dp(16)
    private val horizontalMargin = ScreenUtils.dp(44)
    private val smallSpacing = ScreenUtils.dp(14)
    private val buttonHeight = ScreenUtils.dp(48)
    private val buttonTextSize = DensityUtil.spToPx(16f)
    private val iconSize = ScreenUtils.dp(20)
    private val balanceRowHeight = ScreenUtils.dp(45)
    private val balanceTextSize = DensityUtil.spToPx(9.6f)
    private val labelTextSize = DensityUtil.spToPx(14f)
    private val autoUnlockTextSize = DensityUtil.spToPx(14f)
    private val discountTextSize = DensityUtil.spToPx(12f)
    private val strikeTextSize = DensityUtil.spToPx(10f)

    private val tinySpacing = ScreenUtils.dp(10)
    /**
     * Not used as a paint text size: it is the height of the band that price-row items are centred
     * in, running from priceRowY - priceTextSize to priceRowY.
     */
    private val priceTextSize = ScreenUtils.dp(28)

    /**
     * Hit-test rectangles written during draw(). Each draw only sets the ones for the layout it
     * picks; the others keep whatever they held before, so a caller must know which layout is
     * showing before testing a point against them.
     */
    val autoUnlockBox = RectF()
    /**
     * Padded rectangle around the auto-unlock checkbox and its label, larger than autoUnlockBox
     * itself.
     */
    val autoUnlockHitBox = RectF()
    val unlockChapterButton = RectF()
    val unlockBulkButton = RectF()
    val getCoinsButton = RectF()
    val unlockBookButton = RectF()
    val signInButton = RectF()

    /**
     * Every style setting leaks from one drawing step to the next, which is why each block below
     * sets what it needs again.
     */
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Returns the baseline that vertically centres one line of the current text size in a band.
     * Example: ascent -15, descent 4 gives textHeight 19; with top 100 and height 48, centeredTop
     * = 100 + 14.5 = 114.5 and the baseline is 129.5. Set textSize before calling it.
     */
    private fun centerTextBaseline(top: Float, height: Int): Float {
        val metrics = paint.fontMetrics
        val textHeight = abs(metrics.ascent) + metrics.descent
        val centeredTop = top + (height - textHeight) / 2f
        return centeredTop + abs(metrics.ascent)
    }

    /**
     * The order matters: balance strip, then price row, then buttons. Later steps reuse coinIcon
     * bounds and paint state left by earlier ones.
     */
    override fun draw(canvas: Canvas) {
        // Horizontal centring uses the page width, not the drawable bounds, so bounds.left is
        // ignored when placing items across.
        val drawableWidth = page.pageWidth

        paint.style = Paint.Style.FILL

        // The sign-in button sits 20dp below the top of the bounds, unlike the other buttons,
        // which are measured up from the page height.
        val topY = bounds.top + DensityUtil.dpToPx(20f)
        // Returning early leaves every rectangle except signInButton at its previous value and
        // skips balances and prices entirely.
        if (!isSignedIn) {
            paint.color = ContextCompat.getColor(context, R.color.colorAccent)
            signInButton.set(horizontalMargin.toFloat(), topY, (drawableWidth - horizontalMargin).toFloat(), topY + buttonHeight)
            canvas.drawRoundRect(signInButton, (buttonHeight / 2).toFloat(), (buttonHeight / 2).toFloat(), paint)

            paint.color = ContextCompat.getColor(context, R.color.white)
            paint.textSize = buttonTextSize
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(context.getString(R.string.text_sign_in), drawableWidth / 2, centerTextBaseline(topY, buttonHeight), paint)
            return
        }

        // Fill colour for the balance strip. The theme ids are checked before night mode, so a
        // matching theme id wins even when night mode is on.
        paint.color = when {
            page.config.themeId() == "theme.1" -> {
                Color.parseColor("#FFEBE1CA")
            }

            page.config.themeId() == "theme.2" -> {
                Color.parseColor("#FFEBCD8B")
            }

            page.config.themeId() == "theme.3" -> {
                Color.parseColor("#FFECC6D6")
            }

            page.config.themeId() == "theme.4" -> {
                Color.parseColor("#FFF7F8FC")
            }

            page.config.themeId() == "theme.5" -> {
                Color.parseColor("#FFA5CFA6")
            }

            page.config.isNightMode() -> {
                Color.parseColor("#FF292623")
            }

            else -> {
                Color.parseColor("#FFF7F8FC")
            }
        }


        // This local float copy shadows the Drawable's bounds property for the rest of draw().
        val bounds = RectF(getBounds())

        // The strip is balanceRowHeight tall and fills the full bounds width along the bottom
        // edge.
        canvas.drawRect(bounds.left, bounds.bottom - balanceRowHeight, bounds.right, bounds.bottom, paint)

        // common row
        paint.isStrikeThruText = false
        paint.textAlign = Paint.Align.LEFT

        // calculate common icon & price
        paint.textSize = labelTextSize
        // The label is measured at the label size and the numbers at the balance size, the same
        // sizes they are drawn with, so the summed width matches the drawn row.
        val balanceLabelWidth = paint.measureText(context.getString(R.string.subscribe_balance_label))

        paint.textSize = balanceTextSize
        val coinsBalanceWidth = paint.measureText(coinBalance.toString())
        val voucherBalanceWidth = paint.measureText(voucherBalance.toString())
        val diamondsBalanceWidth = paint.measureText(gemBalance.toString())

        // Total = label + three numbers + 8dp after the label + three icons + three 4dp icon gaps
        // + two 20dp group gaps. At density 1 with label 60, numbers 12, 8 and 20 this is 108 + 60
        // + 12 + 40 = 220; on a 360 page, startX = 70. A row wider than the page gives a negative
        // startX.
        var totalWidth = balanceLabelWidth +
                coinsBalanceWidth +
                voucherBalanceWidth +
                diamondsBalanceWidth +
                ScreenUtils.dp(8)

        totalWidth += 3 * iconSize

        totalWidth += 3 * ScreenUtils.dp(4)

        totalWidth += 2 * ScreenUtils.dp(20)

        val startX = (drawableWidth - totalWidth) / 2f

        paint.color = if (page.config.isNightMode()) {
            page.config.nightTextColor()
        } else {
            ContextCompat.getColor(context, R.color.color_A3A1A6)
        }
        paint.textSize = labelTextSize
        paint.isStrikeThruText = false
        // baseline measured with the label size, shared by the whole balance row
        val balanceBaseline = centerTextBaseline(bounds.bottom - balanceRowHeight, balanceRowHeight)
        canvas.drawText(context.getString(R.string.subscribe_balance_label), startX, balanceBaseline, paint)
        // Each advance below repeats one of the terms summed into totalWidth, so the row ends
        // where the centring assumed.
        var currentX = startX + balanceLabelWidth + ScreenUtils.dp(8)

        // Draw coins balance icon
        coinIcon.setBounds(
            currentX.toInt(),
            (bounds.bottom - (balanceRowHeight + iconSize) / 2).toInt(),
            (currentX + iconSize).toInt(),
            (bounds.bottom - (balanceRowHeight - iconSize) / 2).toInt()
        )
        // The icon is centred in the strip using integer halving. At density 1, (45 + 20) / 2 = 32
        // and (45 - 20) / 2 = 12, so the icon spans bottom-32 to bottom-12, which is 20px tall.
        coinIcon.draw(canvas)
        currentX += iconSize + ScreenUtils.dp(4)

        // Draw coins balance
        paint.color = if (page.config.isNightMode()) {
            page.config.nightTextColor()
        } else {
            ContextCompat.getColor(context, R.color.color_22162E)
        }
        paint.textSize = balanceTextSize
        canvas.drawText(coinBalance.toString(), currentX, balanceBaseline, paint)
        // The voucher and gem icons copy coinIcon's current top and bottom. That works only
        // because coinIcon was just placed in the strip; moving the price-row placement of
        // coinIcon above this point would shift them.
        currentX += coinsBalanceWidth + ScreenUtils.dp(20)


        // Draw voucher balance icon
        voucherIcon.setBounds(
            currentX.toInt(),
            coinIcon.bounds.top,
            (currentX + iconSize).toInt(),
            coinIcon.bounds.bottom
        )
        voucherIcon.draw(canvas)
        currentX += iconSize + ScreenUtils.dp(4)

        // Draw voucher balance
        canvas.drawText(voucherBalance.toString(), currentX, balanceBaseline, paint)
        currentX += voucherBalanceWidth + ScreenUtils.dp(20)

        // Draw diamond balance icon
        gemIcon.setBounds(
            currentX.toInt(),
            coinIcon.bounds.top,
            (currentX + iconSize).toInt(),
            coinIcon.bounds.bottom
        )
        gemIcon.draw(canvas)
        currentX += iconSize + ScreenUtils.dp(4)

        // Draw diamond balance
        canvas.drawText(gemBalance.toString(), currentX, balanceBaseline, paint)


        // price
        paint.isStrikeThruText = false
        // The price row holds the label, a coin icon and the discounted price. A discount adds the
        // struck original price and an off badge.
        paint.textSize = labelTextSize
        val iconTextGap = ScreenUtils.dp(2)
        val priceLabelWidth = paint.measureText(context.getString(R.string.unlock_dia_price))
        // Base width shared by both branches; the discount branch adds the struck price and the
        // badge to it before centring.
        var discountPriceTotalWidth = priceLabelWidth +
                iconTextGap +
                iconSize

        paint.textSize = discountTextSize
        val discountPriceWidth = paint.measureText(discountPrice.toString())
        discountPriceTotalWidth += iconTextGap + discountPriceWidth

        // A discount exists only when the two prices differ. In that case the row sits 12dp above
        // the strip instead of 3dp.
        if (discountPrice != price) {

            val priceRowY = bounds.bottom - balanceRowHeight - ScreenUtils.dp(12)

            // Chinese locales show the rate times ten with trailing zeros stripped: 0.85 gives 85,
            // then 8.5, shown as "8.5"; 0.8 gives 8.0, shown as "8". Other locales show the
            // percentage off: 0.85 gives (1 - 0.85) * 100 = 15, shown as "15%".
            val locale = RepositoryProvider.userLocale
            val offText = if (locale == Locale.SIMPLIFIED_CHINESE
                || locale == Locale.TRADITIONAL_CHINESE
            ) {
                val raw = (discountRate * 100).roundToInt().toDouble() / 10.0
                context.getString(R.string.reader_subscribe_off, raw.toBigDecimal().stripTrailingZeros().toPlainString())
            } else {
                context.getString(R.string.reader_subscribe_off, "${((1 - discountRate) * 100).roundToInt()}%")
            }

            // Calculate discount price total width
            paint.textSize = strikeTextSize
            paint.isStrikeThruText = true
            // The original price is measured at the strike size with strike-through on, the same
            // way it is drawn; the 4dp added matches the advance taken after it is drawn.
            val oriPriceWidth = paint.measureText(price.toString())
            discountPriceTotalWidth += iconTextGap + oriPriceWidth + ScreenUtils.dp(4)


            paint.isStrikeThruText = false
            // The text size is still strikeTextSize here, which is also the size used when the off
            // text is drawn.
            val offTextWidth = paint.measureText(offText)

            // The badge is the text width plus tinySpacing of padding on each side.
            discountPriceTotalWidth += tinySpacing * 2 + offTextWidth

            // Centres the full discounted row, including the badge, across the page width.
            var priceLabelStartX = (drawableWidth - discountPriceTotalWidth) / 2f

            paint.textSize = labelTextSize
            paint.color = if (page.config.isNightMode()) {
                page.config.nightTextColor()
            } else {
                ContextCompat.getColor(context, R.color.color_A3A1A6)
            }
            // Every price-row element is centred in the same band ending at priceRowY, so items of
            // different sizes share one vertical centre.
            canvas.drawText(context.getString(R.string.unlock_dia_price), priceLabelStartX, centerTextBaseline(priceRowY - priceTextSize, priceTextSize), paint)
            priceLabelStartX += priceLabelWidth + iconTextGap

            // coin icon
            coinIcon.setBounds(
                priceLabelStartX.toInt(),
                (priceRowY - (priceTextSize + iconSize) / 2).toInt(),
                (priceLabelStartX + iconSize).toInt(),
                (priceRowY - (priceTextSize - iconSize) / 2).toInt()
            )
            coinIcon.draw(canvas)
            // The coin icon is centred in the band the same way as in the strip, with integer
            // halving of priceTextSize + iconSize.
            priceLabelStartX += iconSize + iconTextGap

            // discount price
            paint.textSize = discountTextSize
            paint.color = if (page.config.isNightMode()) {
                page.config.nightTextColor()
            } else {
                ContextCompat.getColor(context, R.color.color_22162E)
            }
            canvas.drawText(discountPrice.toString(), priceLabelStartX, centerTextBaseline(priceRowY - priceTextSize, priceTextSize), paint)
            priceLabelStartX += discountPriceWidth + iconTextGap


            // price line through
            paint.color = if (page.config.isNightMode()) {
                page.config.nightTextColor()
            } else {
                ContextCompat.getColor(context, R.color.color_A3A1A6)
            }
            paint.isStrikeThruText = true
            paint.textSize = strikeTextSize
            // The smaller struck price is pushed down by half the size difference. For example,
            // 24px versus 20px moves it 2px, so it lines up near the bottom of the larger price.
            canvas.drawText(price.toString(), priceLabelStartX, centerTextBaseline(priceRowY - priceTextSize, priceTextSize) + (discountTextSize - strikeTextSize) / 2f, paint)
            paint.isStrikeThruText = false
            priceLabelStartX += oriPriceWidth + ScreenUtils.dp(4)

            // off text
            paint.color = ContextCompat.getColor(context, R.color.white)
            paint.textSize = strikeTextSize
            paint.textAlign = Paint.Align.LEFT

            // The badge background spans the text plus both paddings, and is centred vertically in
            // the band with height discountOffSize.
            offIcon.setBounds(
                priceLabelStartX.toInt(),
                (priceRowY - (priceTextSize + discountOffSize) / 2f).toInt(),
                (priceLabelStartX + offTextWidth + tinySpacing * 2).toInt(),
                (priceRowY - (priceTextSize - discountOffSize) / 2f).toInt()
            )
            offIcon.draw(canvas)

            // The text starts one padding into the badge, leaving the same padding on its right.
            priceLabelStartX += tinySpacing

            canvas.drawText(
                offText,
                priceLabelStartX,
                centerTextBaseline(priceRowY - priceTextSize, priceTextSize) - discountOffset,
                paint
            )
        } else {
            // No discount: the row sits 3dp above the strip and shows only label, icon and price.
            val priceRowY = bounds.bottom - balanceRowHeight - ScreenUtils.dp(3)

            paint.textSize = labelTextSize
            paint.color = if (page.config.isNightMode()) {
                page.config.nightTextColor()
            } else {
                ContextCompat.getColor(context, R.color.color_A3A1A6)
            }
            // The width here excludes the struck price and badge, so the shorter row is still
            // centred.
            var priceLabelStartX = (drawableWidth - discountPriceTotalWidth) / 2f
            canvas.drawText(context.getString(R.string.unlock_dia_price), priceLabelStartX, centerTextBaseline(priceRowY - priceTextSize, priceTextSize), paint)
            priceLabelStartX += priceLabelWidth + iconTextGap

            // coin icon
            coinIcon.setBounds(
                priceLabelStartX.toInt(),
                (priceRowY - (priceTextSize + iconSize) / 2).toInt(),
                (priceLabelStartX + iconSize).toInt(),
                (priceRowY - (priceTextSize - iconSize) / 2).toInt()
            )
            coinIcon.draw(canvas)
            priceLabelStartX += iconSize + iconTextGap

            // discount price
            paint.textSize = discountTextSize
            paint.color = if (page.config.isNightMode()) {
                page.config.nightTextColor()
            } else {
                ContextCompat.getColor(context, R.color.color_22162E)
            }
            canvas.drawText(discountPrice.toString(), priceLabelStartX, centerTextBaseline(priceRowY - priceTextSize, priceTextSize), paint)
        }


        // Compares the sum of all three balances with the discounted price. Example: 30 + 10 + 5 =
        // 45 < 50 shows the get-coins layout. This check runs before unlockType, so too low a
        // balance shows get-coins even for whole-book unlocks.
        val isBuyCoin = (voucherBalance + coinBalance + gemBalance) < discountPrice
        if (isBuyCoin) {
            // Buttons are placed from page.pageHeight, not from the drawable bounds: 190dp up for the
            // single-button layouts.
            val cancelButtonBottom = (page.pageHeight - ScreenUtils.dp(190)).toFloat()
            paint.color = ContextCompat.getColor(context, R.color.colorAccent)
            getCoinsButton.set(horizontalMargin.toFloat(), cancelButtonBottom - buttonHeight, (drawableWidth - horizontalMargin).toFloat(), cancelButtonBottom.toFloat())
            canvas.drawRoundRect(getCoinsButton, (buttonHeight / 2).toFloat(), (buttonHeight / 2).toFloat(), paint)

            paint.color = ContextCompat.getColor(context, R.color.white)
            paint.textSize = buttonTextSize
            paint.textAlign = Paint.Align.CENTER
            val getCointText = context.getString(R.string.subscribe_button_get_coins)
            // Kotlin's uppercase() ignores the device locale, so the label is upper-cased the same
            // way everywhere.
            canvas.drawText(getCointText.uppercase(), drawableWidth / 2f, centerTextBaseline(cancelButtonBottom - buttonHeight, buttonHeight), paint)

            // 4: the whole book is unlocked at once
            if (unlockType == 4) {
                // Placed 20dp above the button and drawn with the CENTER alignment still set for
                // the button label; the y value is used directly as a baseline, not centred.
                val discountOffTextY = cancelButtonBottom - buttonHeight - ScreenUtils.dp(20)
                paint.color = if (page.config.isNightMode()) {
                    page.config.nightTextColor()
                } else {
                    ContextCompat.getColor(context, R.color.color_1B1B1B)
                }
                paint.textSize = labelTextSize
                paint.isStrikeThruText = false

                val text = context.getString(R.string.will_unlock_all_chapters_of_the_book)
                canvas.drawText(text, drawableWidth / 2f, discountOffTextY, paint)
            }
        } else if (unlockType == 4) {
            val cancelButtonBottom = (page.pageHeight - ScreenUtils.dp(190)).toFloat()
            paint.color = ContextCompat.getColor(context, R.color.colorAccent)
            unlockBookButton.set(horizontalMargin.toFloat(), cancelButtonBottom - buttonHeight, (drawableWidth - horizontalMargin).toFloat(), cancelButtonBottom.toFloat())
            canvas.drawRoundRect(unlockBookButton, (buttonHeight / 2).toFloat(), (buttonHeight / 2).toFloat(), paint)

            paint.color = ContextCompat.getColor(context, R.color.white)
            paint.textSize = buttonTextSize
            paint.textAlign = Paint.Align.CENTER
            val text = context.getString(R.string.subscribe_button_unlock_book)
            canvas.drawText(text.uppercase(), drawableWidth / 2f, centerTextBaseline(cancelButtonBottom - buttonHeight, buttonHeight), paint)

            val discountOffTextY = cancelButtonBottom - buttonHeight - ScreenUtils.dp(20)
            paint.color = if (page.config.isNightMode()) {
                page.config.nightTextColor()
            } else {
                ContextCompat.getColor(context, R.color.color_1B1B1B)
            }
            paint.textSize = labelTextSize
            paint.isStrikeThruText = false

            val desText = context.getString(R.string.will_unlock_all_chapters_of_the_book)
            canvas.drawText(desText, drawableWidth / 2f, discountOffTextY, paint)


        } else {
            // The bulk layout sits 130dp up from the page height instead of 190dp because it
            // stacks two buttons and a checkbox row above this bottom edge.
            val cancelButtonBottom = (page.pageHeight - ScreenUtils.dp(130)).toFloat()

            // The bulk button is only outlined. Style goes back to FILL before its label, so the
            // label is filled in colorAccent, which is still the current colour.
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = DensityUtil.dpToPx(1f)
            paint.color = ContextCompat.getColor(context, R.color.colorAccent)
            unlockBulkButton.set(horizontalMargin.toFloat(), cancelButtonBottom - buttonHeight, (drawableWidth - horizontalMargin).toFloat(), cancelButtonBottom.toFloat())
            canvas.drawRoundRect(unlockBulkButton, (buttonHeight / 2).toFloat(), (buttonHeight / 2).toFloat(), paint)
            paint.style = Paint.Style.FILL

            paint.textAlign = Paint.Align.CENTER
            paint.textSize = buttonTextSize

            val unlockBulkText = context.getString(R.string.subscribe_button_unlock_bulk)
            canvas.drawText(unlockBulkText, drawableWidth / 2f, centerTextBaseline(cancelButtonBottom - buttonHeight, buttonHeight), paint)

            val discountOffTextY = cancelButtonBottom - buttonHeight - smallSpacing

            // The chapter button sits smallSpacing above the bulk button and is filled with
            // colorAccent, still current from the outline step.
            unlockChapterButton.set(horizontalMargin.toFloat(), discountOffTextY - buttonHeight, (drawableWidth - horizontalMargin).toFloat(), discountOffTextY.toFloat())
            canvas.drawRoundRect(unlockChapterButton, (buttonHeight / 2).toFloat(), (buttonHeight / 2).toFloat(), paint)

            //Unlock Chapter
            paint.color = ContextCompat.getColor(context, R.color.white)
            val unlockChapterText = context.getString(R.string.subscribe_button_unlock_chapter)
            canvas.drawText(unlockChapterText, drawableWidth / 2f, centerTextBaseline(discountOffTextY - buttonHeight, buttonHeight), paint)

            // auto unlock button
            val autoUnlockY = discountOffTextY - buttonHeight - ScreenUtils.dp(24) - autoUnlockTextSize
            paint.color = if (page.config.isNightMode()) {
                page.config.nightTextColor()
            } else {
                ContextCompat.getColor(context, R.color.color_A3A1A6)
            }
            paint.textSize = autoUnlockTextSize
            paint.textAlign = Paint.Align.LEFT
            val autoUnlockText = context.getString(R.string.reader_setting_auto_unlock)
            val textWidth = paint.measureText(autoUnlockText)
            // The start x is worked out from the measured label width so the checkbox and label
            // row sit near the centre of the page.
            val startXCenter = (drawableWidth - autoUnlockTextSize - ScreenUtils.dp(5) - textWidth) / 2f

            autoUnlockBox.set(startXCenter, autoUnlockY, startXCenter + checkboxSize, autoUnlockY + checkboxSize)

            // Only one of the two icons is drawn, at autoUnlockBox, which is recomputed on every
            // draw.
            if (autoUnlock) {
                checkedIcon.setBounds(
                    autoUnlockBox.left.toInt(),
                    autoUnlockBox.top.toInt(),
                    autoUnlockBox.right.toInt(),
                    autoUnlockBox.bottom.toInt()
                )
                checkedIcon.draw(canvas)
            } else {
                uncheckedIcon.setBounds(
                    autoUnlockBox.left.toInt(),
                    autoUnlockBox.top.toInt(),
                    autoUnlockBox.right.toInt(),
                    autoUnlockBox.bottom.toInt()
                )
                uncheckedIcon.draw(canvas)
            }

            // The label's baseline is centred on the checkbox height, 5dp to the right of the box.
            canvas.drawText(autoUnlockText, autoUnlockBox.right + ScreenUtils.dp(5), centerTextBaseline(autoUnlockY, checkboxSize), paint)

            // The hit box pads 5dp left, above and below, and runs 10dp past the box plus the text
            // width, so it covers the label as well as the box.
            autoUnlockHitBox.set(
                startXCenter - ScreenUtils.dp(5),
                autoUnlockY - ScreenUtils.dp(5),
                autoUnlockBox.right + ScreenUtils.dp(10) + textWidth,
                autoUnlockY + checkboxSize + ScreenUtils.dp(5)
            )
        }
    }

    /**
     * Reports the current bounds width, which is 0 until bounds have been set.
     */
    override fun getIntrinsicWidth(): Int {
        return bounds.width()
    }

    /**
     * The value is stored on the shared paint and a redraw is requested; the icon drawables are
     * not passed the value.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    /**
     * The filter goes on the shared paint only, so the icon drawables are drawn without it.
     */
    override fun setColorFilter(filter: ColorFilter?) {
        paint.colorFilter = filter
        invalidateSelf()
    }

    /**
     * getOpacity is deprecated on newer platform levels, hence the suppression. TRANSLUCENT is
     * returned because the drawable paints only parts of its bounds.
     */
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
