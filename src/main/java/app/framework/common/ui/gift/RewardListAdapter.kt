/*
 * Binds reward options into rows. Each row shows the value joined directly to the coin name, plus
 * an image and a clickable area tagged with its item. The row whose position equals
 * selectedPosition gets a visible marker and an enabled label.
 */
package app.framework.common.ui.gift

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import app.model.RewardItem

class RewardListAdapter : BaseQuickAdapter<RewardItem, BaseViewHolder>(R.layout.item_reward) {
    /**
     * Starts at the first row. Changing it only updates rows once they are rebound, for example
     * after the adapter is notified.
     */
    var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, rewardItem: RewardItem) {
        helper.setText(R.id.item_reward_coin, rewardItem.value.toString() + rewardItem.coin_name)
            .setVisible(
                R.id.item_reward_selected, selectedPosition == helper.bindingAdapterPosition
            )
            .setEnabled(
                R.id.item_reward_coin,
                selectedPosition == helper.bindingAdapterPosition
            )
            .addOnClickListener(R.id.item_reward_view).setTag(R.id.item_reward_view, rewardItem)
            .setImageResource(R.id.item_reward_image, rewardItem.img)
    }
}
