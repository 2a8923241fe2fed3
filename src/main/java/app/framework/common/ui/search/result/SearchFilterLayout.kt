/*
 * Builds a filter panel of selectable text chips in three groups (tag, status, sort), tracks one
 * pending choice per group, and hands the three choices to onSubmitListener when submit is tapped.
 * setData fills each group with a leading "all" or "default" chip followed by the supplied items.
 * Chip taps update selectedTag, selectedStatus and selectedSort. resetLayout drops those pending
 * choices and highlights chips again from tagFilter, statusFilter and sortFilter. showAsDropDown
 * shows the panel in a PopupWindow, and any switch to GONE closes that window.
 */
package app.framework.common.ui.search.result

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.children
import com.noveldawn.app.R
import app.ui.binding.FilterPanelBinding
import app.ui.binding.ItemFilterSearchBinding
import app.model.BookFilter
import app.model.StatusItem as FilterOption
import app.model.SortItem
import app.model.TagItem
import elritix.io.component.widget.FlowLayout

class SearchFilterLayout(context: Context) : FrameLayout(context, null, 0) {

    private var _binding: FilterPanelBinding? = null
    /**
     * Non-null view of _binding that throws if read before init assigns it; the click callbacks
     * read it only when a tap happens, after construction has finished.
     */
    private val mBinding: FilterPanelBinding get() = _binding!!

    private val mLayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    private val mFilterAll by lazy { context.getString(R.string.search_filter_all) }
    private val mFilterDefault by lazy { context.getString(R.string.search_filter_default) }

    /**
     * Each Pair is (id, label) and null means no filter in that group; the setter is private, so
     * only setOnSubmitListener assigns it, and within this class it is called only with submitted
     * = true.
     */
    var onSubmitListener: ((submitted: Boolean, tag: Pair<Int, String>?, status: Pair<Int, String>?, sort: Pair<Int, String>?) -> Unit)? =
        null
        private set

    /**
     * Committed filters that resetLayout uses to pick the highlighted chip; setData clears all
     * three, and updateSelection with all = true clears one.
     */
    var tagFilter: Pair<Int, String>? = null
    var statusFilter: Pair<Int, String>? = null
    var sortFilter: Pair<Int, String>? = null

    /**
     * Pending choices from chip taps, reported on submit and cleared by resetLayout; a tag choice
     * always carries id 0 because tag chips hold only a name.
     */
    var selectedTag: Pair<Int, String>? = null
    var selectedStatus: Pair<Int, String>? = null
    var selectedSort: Pair<Int, String>? = null

    init {
        // Inflated with attachToRoot false and then added by hand; inflateViews runs inside apply
        // before _binding is assigned, which works only because mBinding is read inside click
        // callbacks, not during setup.
        val view = mLayoutInflater.inflate(R.layout.search_filter_layout, this, false)
        addView(view)

        _binding = FilterPanelBinding.bind(view).apply {
            inflateViews()
        }
    }

    private fun FilterPanelBinding.inflateViews() {
        // Tapping the selected chip reverts the group to its "all" chip; tapping any other chip
        // makes it the only selection. Tags are matched by text, so the "all" chip yields null and
        // another chip, such as "Fantasy", yields Pair(0, "Fantasy").
        filterTag.setItemClickListener { _, view ->
            if (view.isSelected) {
                updateSelection(1, false)
                selectedTag = null
            } else {
                mBinding.filterTag.clearGroupSelection()
                view.isSelected = true
                val text = (view as TextView).text.toString()
                selectedTag = if (text != mFilterAll) {
                    Pair(0, text)
                } else {
                    null
                }
            }
        }

        filterStatus.setItemClickListener { _, view ->
            if (view.isSelected) {
                updateSelection(2, false)
                selectedStatus = null
            } else {
                mBinding.filterStatus.clearGroupSelection()
                view.isSelected = true
                val text = (view as TextView)
                // setData stores the option id as the view tag; the leading "all" chip carries
                // NO_FILTER, so choosing it leaves no pending status filter.
                val id = text.tag as Int
                selectedStatus = if (id != NO_FILTER) {
                    Pair(id, text.text.toString())
                } else {
                    null
                }
            }
        }
        filterSort.setItemClickListener { _, view ->
            if (view.isSelected) {
                updateSelection(3, false)
                selectedSort = null
            } else {
                mBinding.filterSort.clearGroupSelection()
                view.isSelected = true
                val text = (view as TextView)
                val id = text.tag as Int
                selectedSort = if (id != NO_FILTER) {
                    Pair(id, text.text.toString())
                } else {
                    null
                }
            }
        }

        // Hiding first runs the setVisibility override, which dismisses the popup. The pending
        // choices are then reported but are not copied into tagFilter, statusFilter or sortFilter
        // here.
        submit.setOnClickListener {
            this@SearchFilterLayout.visibility = View.GONE
            onSubmitListener?.invoke(true, selectedTag, selectedStatus, selectedSort)
        }
        // Tapping outside the panel drops the pending choices and hides it
        root.setOnClickListener {
            resetLayout()
            this@SearchFilterLayout.visibility = View.GONE
        }
        // Swallows clicks so they don't reach the root
        group.setOnClickListener {}
    }

    /**
     * Example: with tagFilter = Pair(0, "Fantasy"), only the chip whose text is "Fantasy" is
     * selected; with tagFilter null, index 0 (the "all" chip from setData) is selected; if no text
     * matches, no chip in that group is selected.
     */
    fun resetLayout() {
        selectedTag = null
        selectedStatus = null
        selectedSort = null
        mBinding.filterTag.children.forEachIndexed { index, view ->
            view as TextView
            view.isSelected = if (tagFilter == null) {
                index == 0
            } else {
                view.text == tagFilter?.second
            }
        }
        mBinding.filterStatus.children.forEachIndexed { index, view ->
            view as TextView
            view.isSelected = if (statusFilter == null) {
                index == 0
            } else {
                view.text == statusFilter?.second
            }

        }
        mBinding.filterSort.children.forEachIndexed { index, view ->
            view as TextView
            view.isSelected = if (sortFilter == null) {
                index == 0
            } else {
                view.text == sortFilter?.second
            }
        }
    }

    /**
     * Every child is cast to TextView, so any other kind of child would throw.
     */
    private fun ViewGroup.clearGroupSelection() {
        children.forEach {
            (it as TextView).isSelected = false
        }
    }

    /**
     * Group 1 is tag, 2 is status and 3 is sort; any other number changes nothing. The chip whose
     * text equals the "all" or "default" label is selected, normally the leading one, but an item
     * with the same label would be selected too.
     */
    fun updateSelection(group: Int, all: Boolean) {
        val flowLayout = when (group) {
            1 -> {
                if (all) {
                    tagFilter = null
                }
                mBinding.filterTag
            }
            2 -> {
                if (all) {
                    statusFilter = null
                }
                mBinding.filterStatus
            }
            3 -> {
                if (all) {
                    sortFilter = null
                }
                mBinding.filterSort
            }
            else -> null
        }
        flowLayout?.children?.forEach {
            val text = (it as TextView)
            it.isSelected = text.text == mFilterAll || text.text == mFilterDefault
        }
    }

    /**
     * Clears the committed filters but not the pending selected* values, then rebuilds every group
     * with a leading chip at index 0 that starts selected.
     */
    fun setData(filterData: BookFilter) {
        tagFilter = null
        statusFilter = null
        sortFilter = null

        mBinding.filterTag.apply {
            removeAllViews()
            // toMutableList makes a copy, so inserting the "all" item leaves filterData.tags
            // unchanged.
            val list = filterData.tags.toMutableList().apply {
                add(0, TagItem(mFilterAll, 0))
            }
            list.forEachIndexed { index, tagItem ->
                val itemView = ItemFilterSearchBinding.inflate(mLayoutInflater)
                itemView.text.text = tagItem.name
                // Tag chips hold their name as the view tag, not an Int, which is why the tag
                // click handler reads the text instead of casting the tag as the status and sort
                // handlers do.
                itemView.text.tag = tagItem.name
                if (index == 0) {
                    itemView.text.isSelected = true
                }
                addView(itemView.text)
            }
        }

        mBinding.filterStatus.apply {
            removeAllViews()
            val list = filterData.statuses.toMutableList().apply {
                add(0, FilterOption(NO_FILTER, mFilterAll))
            }
            list.forEachIndexed { index, option ->
                val itemView = ItemFilterSearchBinding.inflate(mLayoutInflater)
                itemView.text.text = option.name
                itemView.text.tag = option.id
                if (index == 0) {
                    itemView.text.isSelected = true
                }
                addView(itemView.text)
            }
        }
        mBinding.filterSort.apply {
            removeAllViews()
            val list = filterData.sorts.toMutableList().apply {
                // The default sort chip passes mFilterDefault for both string fields and uses
                // NO_FILTER as its id, so choosing it maps to a null sort.
                add(0, SortItem(NO_FILTER, mFilterDefault, mFilterDefault))
            }
            list.forEachIndexed { index, sortItem ->
                val itemView = ItemFilterSearchBinding.inflate(mLayoutInflater)
                itemView.text.text = sortItem.name
                itemView.text.tag = sortItem.id
                if (index == 0) {
                    itemView.text.isSelected = true
                }
                addView(itemView.text)
            }
        }
    }

    /**
     * Created on the first showAsDropDown call and reused after that, sized to match its parent
     * and focusable through the constructor arguments.
     */
    private var popup: PopupWindow? = null

    /** Shows the panel in a window below [anchor]; hiding the panel (submit, outside tap) closes it. */
    fun showAsDropDown(anchor: View) {
        // A previous submit or outside tap left the panel GONE, so it must be made visible again
        // before it is shown.
        visibility = View.VISIBLE
        (popup ?: PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
            .also { popup = it }).showAsDropDown(anchor)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only GONE dismisses the window; INVISIBLE keeps it open.
        if (visibility == View.GONE) popup?.dismiss()
    }

    fun setOnSubmitListener(listener: (submitted: Boolean, tag: Pair<Int, String>?, status: Pair<Int, String>?, sort: Pair<Int, String>?) -> Unit) {
        onSubmitListener = listener
    }

    companion object {
        /**
         * View tag of the leading status and sort chips; the click handlers map it to null.
         */
        const val NO_FILTER = 0

        /**
         * A tap on one of [layout]'s tag chips, as the decompiled CommentMultiListener hands it on:
         * the chip's own click, which selects or clears it.
         */
        @JvmStatic
        fun handleTagClick(layout: SearchFilterLayout, tagView: View) {
            // Acts only when tagView is a direct child of this panel's tag group, and does nothing
            // while _binding is null.
            if (tagView.parent === layout._binding?.filterTag) tagView.performClick()
        }

        /** [handleTagClick] under the name the R8-merged FlowLayout listener calls. */
        @JvmStatic
        fun onTagItemClicked(layout: SearchFilterLayout, tagView: View) = handleTagClick(layout, tagView)
    }
}

/**
 * Private aliases that map the bindings' and models' own field names to the names used above; the
 * item binding's root view is the chip added to each flow layout.
 */
private val FilterPanelBinding.filterTag get() = tag
private val FilterPanelBinding.filterStatus get() = status
private val FilterPanelBinding.filterSort get() = sort
private val ItemFilterSearchBinding.text get() = rootView
private val TagItem.name get() = tagName
private val FilterOption.id get() = statusId
private val FilterOption.name get() = statusName

/**
 * Drops the first callback argument and swaps the order, giving (position, child); the handlers
 * above ignore the position.
 */
private fun FlowLayout.setItemClickListener(listener: (Int, View) -> Unit) =
    setOnItemClickListener { _, child, position -> listener(position, child) }
