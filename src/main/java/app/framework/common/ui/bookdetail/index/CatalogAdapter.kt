/*
 * Turns a list of chapters into catalog rows, each with a title, a text colour and a lock or
 * unlock icon. Each bind reads allUnlocked and the two public id sets, so after changing them the
 * caller must call notifyDataSetChanged for visible rows to repaint. Recycled rows keep their
 * Holder in the view tag.
 */
package app.framework.common.ui.bookdetail.index

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.model.Chapter
import com.noveldawn.app.R

class CatalogAdapter(private val context: Context, private val items: List<Chapter>) :
    BaseAdapter() {
    /**
     * When true, every row shows the unlock icon, VIP or not.
     */
    var allUnlocked = false
    val unlockedChapterIds = LinkedHashSet<Int>() // 已解锁VIP章节
    /**
     * Holds ids as strings and is matched against item.id.toString(), while unlockedChapterIds
     * holds plain Int ids.
     */
    val highlightedChapterIds = LinkedHashSet<String>()
    override fun getItem(position: Int): Chapter? {
        return items[position]
    }

    /** Shows these chapters in place of the current ones. */
    fun update(chapters: List<Chapter>) {
        (items as MutableList<Chapter>).apply { clear(); addAll(chapters) }
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(
            R.layout.item_book_index, parent, false
        ).also {
            // Setting the tag only for new views lets every recycled view reach its Holder through
            // the tag.
            it.tag = Holder(it)
        }

        val item = items[position]
        val holder = view.tag as Holder
        holder.nameText.text = item.title

        holder.nameText.setTextColor(
            if (highlightedChapterIds.contains(item.id.toString())) {
                ContextCompat.getColor(context, R.color.color_333333)
            } else {
                ContextCompat.getColor(context, R.color.color_A3A1A6)
            }
        )

        // For example, a chapter with vip 1 whose id is in unlockedChapterIds shows the unlock
        // icon; one whose id is not shows the lock.
        if (item.vip == 1 && !allUnlocked) {
            if (unlockedChapterIds.contains(item.id)) {
                holder.vipUnlockIcon.visibility = View.VISIBLE
                holder.vipLockIcon.visibility = View.GONE
            } else {
                holder.vipUnlockIcon.visibility = View.GONE
                holder.vipLockIcon.visibility = View.VISIBLE
            }
        } else {
            // Non-VIP chapters show neither icon unless allUnlocked is set.
            if (allUnlocked) {
                holder.vipUnlockIcon.visibility = View.VISIBLE
                holder.vipLockIcon.visibility = View.GONE
            } else {
                holder.vipUnlockIcon.visibility = View.GONE
                holder.vipLockIcon.visibility = View.GONE
            }
        }

        return view
    }

    class Holder(view: View) {
        /**
         * The row layout must contain all three ids, or binding throws.
         */
        val nameText: TextView = view.findViewById(R.id.item_index_name)!!
        val vipLockIcon: AppCompatImageView = view.findViewById(R.id.item_vip_lock)!!
        val vipUnlockIcon: AppCompatImageView = view.findViewById(R.id.item_vip_unlock)!!
    }

}
