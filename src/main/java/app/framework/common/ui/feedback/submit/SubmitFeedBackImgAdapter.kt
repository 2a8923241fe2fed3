/*
 * Keeps the feedback's images as a list of Item values that starts with only the add tile. Each
 * row is an ImageView built in code, filled by Glide for an image or with the platform add icon
 * for the tile, and every row reports taps on that view through the adapter's child-click
 * listener.
 */
package app.framework.common.ui.feedback.submit

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import util.dpToPx

/** The picked images of a feedback, ended by the add tile while fewer than four are picked. */
class SubmitFeedBackImgAdapter :
    BaseQuickAdapter<SubmitFeedBackImgAdapter.Item, BaseViewHolder>(0, mutableListOf<Item>(AddItem)) {

    /**
     * Sealed, so the when in convert covers both kinds without an else branch.
     */
    sealed class Item

    /** A picked image. */
    class ImageItem(val uri: Uri) : Item()

    /** The tile that picks another image. */
    object AddItem : Item()

    /**
     * Gives Java callers the AddItem singleton as a plain field.
     */
    @JvmField
    val addItem: Item = AddItem

    /**
     * The adapter was given layout id 0, so the row view is made in code here; its id is what
     * convert and addOnClickListener look it up by.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val image = ImageView(parent.context).apply {
            id = R.id.img_grid_item
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(80))
        }
        return createBaseViewHolder(image)
    }

    override fun convert(helper: BaseViewHolder, item: Item) {
        val image = helper.getView<ImageView>(R.id.img_grid_item)
        when (item) {
            is ImageItem -> Glide.with(image).load(item.uri).into(image)
            is AddItem -> image.setImageResource(android.R.drawable.ic_input_add)
        }
        // The child-click callback gets this id and the position; the item at that position tells
        // the add tile from an image.
        helper.addOnClickListener(R.id.img_grid_item)
    }
}
