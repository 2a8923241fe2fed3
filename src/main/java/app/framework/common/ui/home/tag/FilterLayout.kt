/*
 * Full-screen filter panel that builds tappable status and sort options from a BookFilter and
 * reports the chosen filters on submit. It keeps two sets of choices: the ones being edited
 * (selectedType, selectedStatus, selectedSort) and the last submitted ones (pendingType,
 * initialStatus, initialSort). setData has to run first: it inflates each option group with an
 * extra "all" or "default" entry at index 0, tagged 0, and clears the submitted set. Option taps
 * toggle a single selection per group, and a tag of 0 maps to null. Submit turns the edited
 * choices into the submitted ones, and reset throws the edits away and restores the highlights.
 */
package app.framework.common.ui.home.tag

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.forEachIndexed
import app.ui.binding.FilterDialogBinding
import app.ui.binding.ItemFilterSearchBinding
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.model.BookFilter
import app.model.StatusItem as FilterOption
import app.model.SortItem
import elritix.io.component.widget.FlowLayout

class FilterLayout : FrameLayout {
    private val mLayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * Set in the constructor, so mBinding can't fail once construction finishes.
     */
    private var binding: FilterDialogBinding? = null
    private val mBinding get() = binding!!

    private val mFilterAll by lazy { context.getString(R.string.search_filter_all) }
    private val mFilterDefault by lazy { context.getString(R.string.search_filter_default) }

    /**
     * Edited choices as (option id, label) pairs, where null means no filter. No option group here
     * edits selectedType; it changes through pendingFirstFilter, reset and submit.
     */
    var selectedType: Pair<Int, String>? = null
    var selectedStatus: Pair<Int, String>? = null
    var selectedSort: Pair<Int, String>? = null

    /**
     * Last submitted choices, which submit compares against and reset restores. setData sets them
     * to null.
     */
    var pendingType: Pair<Int, String>? = null
    var initialStatus: Pair<Int, String>? = null
    var initialSort: Pair<Int, String>? = null

    /**
     * Arguments: whether anything changed since the previous submit, then type, status and sort.
     */
    var onSubmitListener: ((Boolean, Pair<Int, String>?, Pair<Int, String>?, Pair<Int, String>?) -> Unit)? = null
        private set

    constructor(context: Context) : super(context, null, 0) {
        // Inflated without attaching so the view can be added explicitly and bound.
        val view = mLayoutInflater.inflate(R.layout.filter_layout, this, false)
        addView(view)
        binding = FilterDialogBinding.bind(view)
        mBinding.filterStatus.setItemClickListener { onStatusItemClick(it) }
        mBinding.filterSort.setItemClickListener { onSortItemClick(it) }
        // Submitting makes the edited choices the new baseline for reset, hides the panel and
        // reports the choices, first whether they differ from the last submitted ones.
        mBinding.submit.setOnClickListener {
            // Example: a status tapped on and then off again goes back to null, so with a null
            // initialStatus and no other edits isChanged is false.
            val isChanged = pendingType != selectedType || initialStatus != selectedStatus || initialSort != selectedSort
            pendingType = selectedType
            initialStatus = selectedStatus
            initialSort = selectedSort
            // The panel hides before the listener runs, so the listener sees it already gone.
            visibility = View.GONE
            onSubmitListener?.invoke(isChanged, selectedType, selectedStatus, selectedSort)
        }
        mBinding.reset.setOnClickListener {
            // Only the edits are dropped; the submitted choices survive, and the loops below
            // re-highlight them.
            selectedType = null
            selectedStatus = null
            selectedSort = null
            // Without a submitted choice, the first item is selected again
            mBinding.filterStatus.forEachIndexed { index, view ->
                view as TextView
                // Matching is by label text, so every option whose text equals the submitted label
                // is highlighted.
                view.isSelected =
                    if (initialStatus == null) index == DEFAULT_INDEX
                    else view.text == initialStatus?.second
            }
            mBinding.filterSort.forEachIndexed { index, view ->
                view as TextView
                view.isSelected =
                    if (initialSort == null) index == DEFAULT_INDEX
                    else view.text == initialSort?.second
            }
            visibility = View.GONE
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Giving the group a click listener makes it clickable, so taps on it are consumed and
        // never reach the views under the overlay.
        mBinding.group.setOnClickListener { v: View? -> }
    }

    /**
     * Tapping the highlighted option deselects it and re-highlights the entry at index 0. Any
     * other option becomes the only highlighted one in its group.
     */
    fun onStatusItemClick(view: View) {
        if (view.isSelected) {
            updateSelection(2, false)
            selectedStatus = null
        } else {
            clearSelection(mBinding.filterStatus)
            view.isSelected = true
            // The tag is the Int option id that setData stores, and 0 marks the added "all" entry,
            // which stands for no filter.
            val tag = (view as TextView).tag as Int
            selectedStatus = if (tag != 0) {
                Pair(tag, view.text.toString())
            } else {
                null
            }
        }
    }

    /**
     * Same toggle as onStatusItemClick, for the sort group (group 3 in updateSelection).
     */
    private fun onSortItemClick(view: View) {
        if (view.isSelected) {
            updateSelection(3, false)
            selectedSort = null
        } else {
            clearSelection(mBinding.filterSort)
            view.isSelected = true
            val tag = (view as TextView).tag as Int
            selectedSort = if (tag != 0) {
                Pair(tag, view.text.toString())
            } else {
                null
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(filterData: BookFilter) {
        // The edited choices are left as they are, while the submitted baseline is cleared along
        // with the old option views.
        pendingType = null
        initialStatus = null
        initialSort = null

        mBinding.filterStatus.removeAllViews()
        filterData.statusOptions
            .toMutableList()
            .apply {
                // Adds an "all" option with id 0 at the front; index 0 is highlighted below, so
                // "all" starts selected.
                add(
                    0,
                    FilterOption(
                        0,
                        mFilterAll
                    )
                )
            }
            .forEachIndexed { index, item ->
                val itemFilterSearchBinding = ItemFilterSearchBinding.inflate(mLayoutInflater)
                itemFilterSearchBinding.text.text = item.name
                // Stores the option id as the tag, which the click handlers read back as an Int.
                itemFilterSearchBinding.text.tag = item.id
                if (index == 0) itemFilterSearchBinding.text.isSelected = true
                mBinding.filterStatus.addView(itemFilterSearchBinding.text)
            }

        mBinding.filterSort.removeAllViews()
        filterData.sortItems
            .toMutableList()
            .apply {
                // Adds a "default" entry with id 0 at the front, which starts selected like "all"
                // does for status.
                add(
                    0,
                    SortItem(
                        0,
                        mFilterDefault,
                        mFilterDefault
                    )
                )
            }
            .forEachIndexed { index, item ->
                val itemFilterSearchBinding = ItemFilterSearchBinding.inflate(mLayoutInflater)
                itemFilterSearchBinding.text.text = item.name
                itemFilterSearchBinding.text.tag = item.id
                if (index == 0) itemFilterSearchBinding.text.isSelected = true
                mBinding.filterSort.addView(itemFilterSearchBinding.text)
            }
    }

    fun setOnSubmitListener(onSubmit: (Boolean, Pair<Int, String>?, Pair<Int, String>?, Pair<Int, String>?) -> Unit) {
        onSubmitListener = onSubmit
    }

    /**
     * Every child is cast to TextView; any other child type would throw.
     */
    private fun clearSelection(group: ViewGroup) {
        for (view in group.children) {
            val textView = view as TextView
            textView.isSelected = false
        }
    }

    /**
     * group is 2 for status and 3 for sort, and any other value changes nothing. isClear also
     * drops that group's submitted choice. Highlighting keeps only children whose text equals the
     * "all" or "default" label.
     */
    fun updateSelection(group: Int, isClear: Boolean) {
        val parent: ViewGroup?
        when(group) {
            2 -> {
                if (isClear) initialStatus = null
                parent = mBinding.filterStatus
            }
            3 -> {
                if (isClear) initialSort = null
                parent = mBinding.filterSort
            }
            else -> parent = null
        }
        parent?.children?.forEach { view ->
            view as TextView
            view.isSelected = view.text == mFilterAll || view.text == mFilterDefault
        }
    }

    /** The choices being edited (not yet submitted), by position: type, status, sort. */
    var pendingFirstFilter: Pair<Int, String>? get() = selectedType; set(value) { selectedType = value }
    var pendingSecondFilter: Pair<Int, String>? get() = selectedStatus; set(value) { selectedStatus = value }
    var pendingThirdFilter: Pair<Int, String>? get() = selectedSort; set(value) { selectedSort = value }
    /** The last submitted choices, which reopening the panel restores. */
    val appliedFirstFilter get() = pendingType
    val appliedSecondFilter get() = initialStatus
    val appliedThirdFilter get() = initialSort

    /** A tap on reset, as the shared click dispatcher hands it on. */
    fun onResetClick(view: View) = mBinding.reset.callOnClick()

    /** Lays the panel over the activity's content (once) and shows it. */
    fun show(activity: android.app.Activity) {
        // Only added when the panel has no parent, so repeated calls just show it again; the panel
        // fills the content frame.
        if (parent == null) activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        visibility = View.VISIBLE
    }

    companion object {
        /**
         * Matches the index at which setData inserts the "all" and "default" entries.
         */
        const val DEFAULT_INDEX = 0

        /** A sort item's click, as FilterItemListener hands it on. */
        @JvmStatic
        fun onSortItemClick(layout: FilterLayout, view: View) = layout.onSortItemClick(view)
    }
}

/**
 * Private aliases that map the names used above onto the binding and model properties.
 */
private val FilterDialogBinding.filterStatus get() = status
private val FilterDialogBinding.filterSort get() = sort
/** The panel's one other text button (search_filter) resets the choices. */
private val FilterDialogBinding.reset: View get() = root.findViewById<View>(R.id.search_filter)!!
private val ItemFilterSearchBinding.text get() = rootView
private val BookFilter.statusOptions get() = statuses
private val BookFilter.sortItems get() = sorts
private val FilterOption.id get() = statusId
private val FilterOption.name get() = statusName

/**
 * Adapts FlowLayout's three-argument item callback so handlers receive only the tapped child.
 */
private fun FlowLayout.setItemClickListener(listener: (View) -> Unit) =
    setOnItemClickListener { _, child, _ -> listener(child) }
