package app.view

import app.model.Image
import app.model.Notice
import app.model.Pagination
import com.elritix.common.network.model.ImageModel
import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import java.text.NumberFormat
import java.util.Currency

/** Turns the API's shared shapes (cover, short answer, page) into the app's, and formats prices. */
object ViewFinder {
    @JvmStatic
    fun toImage(model: ImageModel): Image = Image(model.vert)

    @JvmStatic
    fun toNotice(model: MessageModel): Notice = Notice(model.code, model.message)

    /** The page's counters with the items that [items] maps from it. */
    @JvmStatic
    fun <T, R> toPagination(model: PaginationModel<T>, items: () -> List<R>): Pagination<R> =
        Pagination(items(), model.total, model.next, model.nextToken)

    /** [price] in [currencyCode], e.g. 4.99 and "USD" give "$4.99"; an unknown code is shown after the number. */
    @JvmStatic
    fun formatPrice(price: Float, currencyCode: String): String = try {
        NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(currencyCode) }.format(price)
    } catch (e: IllegalArgumentException) {
        String.format("%.2f %s", price, currencyCode)
    }
}
