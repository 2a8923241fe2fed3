/*
 * Binds each Prefer to a row showing its class name and a selected icon when isChecked is 1, or an
 * unselected icon otherwise. The icon is registered as a child-click target so the screen can
 * toggle it.
 */
package app.framework.common.ui.reading_preference

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import app.preference.Prefer

class ReadingPrefersAdapter:  BaseQuickAdapter<Prefer, BaseViewHolder>(R.layout.item_reading_prefer_layout) {
    override fun convert(helper: BaseViewHolder, item: Prefer) {
        helper.addOnClickListener(R.id.iv_preferred)
        helper.setImageResource(R.id.iv_preferred, if (item.isChecked == 1 ) {R.drawable.ic_reading_preferred_selected} else {R.drawable.ic_reading_preferred_unselected})
            .setText(R.id.tv_class_name, item.className)

    }
}
