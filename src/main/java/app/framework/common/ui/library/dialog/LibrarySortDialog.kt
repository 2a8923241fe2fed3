/*
 * Shows a small radio-group dialog for picking how the library is sorted, and checks the option
 * that matches the "SORT_type" argument. Changes of selection go to a LibrarySortCheckListener
 * built on this dialog, and the chosen value reaches callers through a callback they can set under
 * either of its two names. The window is sized to part of the screen width each time it resumes.
 */
package app.framework.common.ui.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.framework.common.BaseDialogFragment
import com.noveldawn.app.R
import androidx.viewbinding.ViewBinding
import app.ui.binding.LibrarySortDialogBinding

class LibrarySortDialog : BaseDialogFragment<ViewBinding>() {

    companion object {
        const val NO_SORT_INDEX = 0
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return LibrarySortDialogBinding.bind(inflater.inflate(R.layout.dialog_library_sort, group, false))
    }

    /**
     * A missing arguments bundle and a missing key both give 10, which falls to the default
     * option; 12, for example, selects time updated.
     */
    private val sortType: Int by lazy {
        arguments?.getInt("SORT_type", 10) ?: 10
    }

    override fun onResume() {
        super.onResume()
        val metrics = requireContext().resources.displayMetrics
        // Width is 64 percent of the screen: 1080 px gives 691 px, since 691.2 is truncated.
        dialog?.window?.setLayout((metrics.widthPixels * 0.64).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Nothing to set up here; the binding is used in onViewCreated.
     */
    override fun initView() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first option is checked before the change listener is attached, so setting it does
        // not report a sort change.
        when (sortType) {
            11 -> (binding!! as LibrarySortDialogBinding).sortGroup.check(R.id.dialog_library_more_recent_reading)
            12 -> (binding!! as LibrarySortDialogBinding).sortGroup.check(R.id.dialog_library_more_time_updated)
            else -> (binding!! as LibrarySortDialogBinding).sortGroup.check(R.id.dialog_library_more_default)
        }
        (binding!! as LibrarySortDialogBinding).sortGroup.setOnCheckedChangeListener(LibrarySortCheckListener(this))
    }

    @JvmField var onSortTypeListener: (Int) -> Unit = {}
    /**
     * Delegates to the field above, so reading or setting either name reads or sets the same
     * function.
     */
    var onSortType: (Int) -> Unit by this::onSortTypeListener

    override fun show(manager: FragmentManager, tag: String?) {
        // Whatever tag the caller passes is ignored, so the fragment can always be found under
        // "LibrarySortDialog".
        super.show(manager, "LibrarySortDialog")
    }
}
