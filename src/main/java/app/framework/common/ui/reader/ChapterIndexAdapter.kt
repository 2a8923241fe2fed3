/*
 * Backs the reader's chapter catalog list. Each row shows a title, a divider line and, for paid
 * chapters, a lock or unlock icon. Colours come from the theme flags and from the read, unlocked
 * and current-chapter state, which callers set directly on the public fields. Changing those
 * fields does not refresh the list: clearAdd is the only method here that calls
 * notifyDataSetChanged, so other changes appear on the next getView.
 */
package app.framework.common.ui.reader

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.model.Chapter
import com.noveldawn.app.R
import group.deny.reader.config.OptionConfig

class ChapterIndexAdapter(private val context: Context, mSetting: OptionConfig) : BaseAdapter() {
    private val chapters = ArrayList<Chapter>()
    /**
     * Ids are stored as strings and getView looks them up with chapterId.toString(), so entries
     * must be the decimal form of the Int id.
     */
    val readIds = LinkedHashSet<String>()
    /**
     * Checked only for paid rows (vip != 0). When allUnlocked is true, this set is not consulted.
     */
    val unlockedIds = HashSet<Int>()
    var nightMode: Boolean = false
    var darkTheme: Boolean = false
    /**
     * The row with this id gets the accent colour, which takes precedence over the read and unread
     * colours.
     */
    var currentChapterId: Int = 0
    var allUnlocked: Boolean = false

    /** Colours the rows for the reader's current theme. */
    fun update(dark: Boolean, night: Boolean) {
        // Only stores the flags. Rows repaint when they are next bound.
        darkTheme = dark
        nightMode = night
    }

    /** Replaces the catalog's chapters with [items]. */
    fun clearAdd(items: List<Chapter>) {
        chapters.clear()
        chapters.addAll(items)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return chapters.size
    }

    override fun getItem(position: Int): Chapter {
        return chapters[position]
    }

    override fun getItemId(position: Int): Long {
        // The row id is the chapter's own id rather than its position.
        return getItem(position).id.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        var holder: Holder
        // Inflates the row and caches its Holder in the view's tag. Recycled rows reuse that
        // Holder, so every visual property must be set on each bind.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_reader_index, parent, false)
            holder = Holder(view!!)
            view.tag = holder
        } else {
            holder = view.tag as Holder
        }
        val chapter = getItem(position)
        val chapterId = chapter.id
        val chapterName = chapter.title
        val isVip = chapter.vip
        holder.nameView.text = chapterName
        // The divider follows nightMode, while the text and icon follow the separate darkTheme
        // flag.
        if (nightMode) {
            holder.lineView.setBackgroundResource(R.color.color_EDEDED)
        } else {
            holder.lineView.setBackgroundResource(R.color.color_1Afff)
        }
        // Colour precedence: current chapter first, then read, then unread. Each branch picks a
        // dark-theme or light variant.
        if (chapterId == currentChapterId) {
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        } else if (readIds.contains(chapterId.toString())) {
            if (darkTheme) {
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_99fff))
            } else {
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            }
        } else {
            if (darkTheme) {
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_4dfff))
            } else {
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_4d000))
            }
        }
        if (isVip != 0) {
            if (allUnlocked || unlockedIds.contains(chapterId)) {
                if (darkTheme) {
                    holder.vipView.setImageResource(R.drawable.ic_unlock_vip_darktheme)
                } else {
                    holder.vipView.setImageResource(R.drawable.ic_unlock_vip)
                }
            } else {
                if (darkTheme) {
                    holder.vipView.setImageResource(R.drawable.ic_lock_vip_darktheme)
                } else {
                    holder.vipView.setImageResource(R.drawable.ic_lock_vip)
                }
            }
        }
        // For free chapters the icon is not changed, only made INVISIBLE. INVISIBLE keeps the
        // icon's layout space, so titles stay aligned.
        holder.vipView.visibility = if (isVip == 0) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        return view
    }

    /**
     * Caches the three child views. The !! makes a layout without these ids fail at inflation.
     */
    private class Holder(view: View) {
        val nameView: CheckedTextView = view.findViewById(R.id.reader_index_name)!!
        val vipView: ImageView = view.findViewById(R.id.reader_index_vip)!!
        val lineView: View = view.findViewById(R.id.reader_index_line)!!
    }
}
