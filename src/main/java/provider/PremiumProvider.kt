package provider

import app.model.PremiumDetail
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.noveldawn.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Row of the voucher list (view type 1): the book or kind with the vouchers given, then what
 * remains and the time they expire (seconds, shown in the app's date-time pattern).
 */
class PremiumProvider : BaseItemProvider<PremiumDetail, BaseViewHolder>() {
    override fun viewType() = 1

    override fun layout() = android.R.layout.simple_list_item_2

    override fun convert(helper: BaseViewHolder, data: PremiumDetail, position: Int) {
        val pattern = mContext.getString(R.string.datetime_format_seconds)
        val expires = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(data.endTime * 1_000L))
        helper.setText(android.R.id.text1, "${data.bookName.ifEmpty { data.type }}  + ${data.coin}")
        helper.setText(android.R.id.text2, "${data.remain} / ${data.coin}  $expires")
    }
}
