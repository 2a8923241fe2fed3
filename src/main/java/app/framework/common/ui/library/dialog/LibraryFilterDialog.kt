/*
 * Lets the user filter the library to either all books or only books updated today. It preselects
 * a radio option from the filter_type argument. It then hands later selection changes to a
 * LibraryFilterCheckListener built with this dialog. The width is set to 64% of the screen on each
 * resume.
 */
package app.framework.common.ui.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.framework.common.BaseDialogFragment
import com.noveldawn.app.R
import app.ui.binding.LibraryFilterDialogBinding

class LibraryFilterDialog : BaseDialogFragment<ViewBinding>() {
    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Missing arguments give 0; any value other than 1 preselects the all option.
     */
    private val filterType by lazy { arguments?.getInt("filter_type") ?: DEFAULT_INT }

    /**
     * The default is a no-op until the caller assigns a handler.
     */
    @JvmField var onFilterType: (Int) -> Unit = {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return LibraryFilterDialogBinding.bind(inflater.inflate(R.layout.dialog_library_filter, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as LibraryFilterDialogBinding).let {
            //1 表示只看今日更新
            if (filterType == 1) {
                it.filterGroup.check(R.id.dialog_library_more_updated_today)
            } else {
                it.filterGroup.check(R.id.dialog_library_more_all)
            }
            // The listener is attached after the initial check, so the preselection does not fire
            // it.
            it.filterGroup.setOnCheckedChangeListener(LibraryFilterCheckListener(this))
        }
    }

    override fun initView() {
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The tag argument is ignored in favor of a fixed tag.
        super.show(manager, "LibraryFilterDialog")
    }

    override fun onResume() {
        super.onResume()
        val dm = requireContext().resources.displayMetrics
        dialog?.window?.run {
            // For example, a screen 1080 px wide gives 1080 × 0.64 = 691.2, truncated to 691 px.
            setLayout(
                    (dm.widthPixels * 0.64).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
