package app.framework.common.ui.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.binding.LibraryFilterBinding
import app.ui.binding.LibraryFilterDialogBinding
import app.ui.binding.LibrarySortDialogBinding
import com.noveldawn.app.R

/**
 * The library's "more" menu: the downloads row, the shelf filter (0 all, 1 updated today), the sort (10 default,
 * 11 recently read, 12 recently updated), manage and close. It opens with the filter and sort
 * passed in its arguments ("filter", "sort") checked and reports a change through onFilter and
 * onSort.
 */
class LibraryMoreDialog : DialogFragment() {
    var onClose: () -> Unit = {}
    var onManage: () -> Unit = {}
    var onFilter: (Int) -> Unit = {}
    var onSort: (Int) -> Unit = {}
    var onConfirm: () -> Unit = {}
    var onMoreClick: () -> Unit = {}
    var onRemoveClick: () -> Unit = {}
    /** Opens the download manager (the library_filter row lib_download_list). */
    var onDownloads: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val filter = LibraryFilterDialogBinding.bind(inflater.inflate(R.layout.dialog_library_filter, root, false))
        val sort = LibrarySortDialogBinding.bind(inflater.inflate(R.layout.dialog_library_sort, root, false))
        filter.filterGroup.check(if (arguments?.getInt("filter") == 1) R.id.dialog_library_more_updated_today else R.id.dialog_library_more_all)
        sort.sortGroup.check(
            when (arguments?.getInt("sort")) {
                11 -> R.id.dialog_library_more_recent_reading
                12 -> R.id.dialog_library_more_time_updated
                else -> R.id.dialog_library_more_default
            }
        )
        // Listeners go on after the preselection, so opening the dialog reports nothing.
        filter.filterGroup.setOnCheckedChangeListener { _, id ->
            onFilter(if (id == R.id.dialog_library_more_updated_today) 1 else 0)
        }
        sort.sortGroup.setOnCheckedChangeListener { _, id ->
            onSort(
                when (id) {
                    R.id.dialog_library_more_recent_reading -> 11
                    R.id.dialog_library_more_time_updated -> 12
                    else -> 10
                }
            )
        }
        val more = LibraryFilterBinding.bind(inflater.inflate(R.layout.library_filter, root, false))
        more.libDownloadList.setOnClickListener { onDownloads() }
        root.addView(more.root, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        root.addView(filter.root)
        root.addView(sort.root)
        // Manage and Cancel are rows of the menu, each at a finger's height.
        root.addView(TextView(requireContext(), null, 0, R.style.libui_Row).apply { setText(R.string.libui_manage); setOnClickListener { onManage() } })
        root.addView(TextView(requireContext(), null, 0, R.style.libui_Row).apply { setText(R.string.cancel); setOnClickListener { onClose() } })
        return root
    }
}
