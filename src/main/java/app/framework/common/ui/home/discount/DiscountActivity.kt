package app.framework.common.ui.home.discount

import android.os.Bundle
import app.framework.common.BaseActivity

class DiscountActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handle deep link
        intent.data?.let { uri ->
            val path = uri.path
            // Extract discount ID from path /discount/zone/{id}
            val pattern = Regex("/discount/zone/(\\d+)").toPattern()
            val matcher = pattern.matcher(path ?: "")
            if (matcher.find()) {
                // A match always captures digits, so group(1) is non-null here; toIntOrNull() gives null if
                // the digits exceed the Int range, and the existing extra is used instead.
                val discountId = matcher.group(1)?.toIntOrNull() ?: intent.getIntExtra("discount_id", 0)
                intent.putExtra("discount_id", discountId)
            }
        }

        // The fragment gets 0 when neither the link path nor an existing extra supplies an id.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, DiscountFragment.newInstance(intent.getIntExtra("discount_id", 0)))
            .commit()
    }
}
