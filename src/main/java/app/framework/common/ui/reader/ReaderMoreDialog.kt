/*
 * Bottom-sheet-style dialog in the reader with report, details, auto-unlock and paragraph-comment
 * controls. Its arguments bundle gives the initial switch states, the theme id and night mode,
 * each read lazily on first use. initView styles the panel for night mode and the theme, then
 * wires each control to a listener built from this dialog and an integer. onCreateDialog and
 * onStart make the window full width, content height and anchored to the bottom.
 */
package app.framework.common.ui.reader

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.framework.common.BaseDialogFragment
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.bookdetail.BookDetailClickListener
import app.framework.common.ui.bookdetail.epoxy_models.DetailClickDispatcher
import com.noveldawn.app.R
import app.ui.binding.ReaderAutoUnlockBinding

class ReaderMoreDialog : BaseDialogFragment<ReaderAutoUnlockBinding>() {

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Read from arguments on first access; a missing bundle or key gives false, as for the other
     * Boolean flags.
     */
    private val mAutoUnlock: Boolean by lazy { arguments?.getBoolean("autoUnlock", false) ?: false }

    private val mShowParagraphComments: Boolean by lazy { arguments?.getBoolean("showParagraphComments", false) ?: false }

    /**
     * Without the bundle or key this is "theme.4", which gives the white background in initView.
     */
    private val mThemeId: String by lazy { arguments?.getString("themeId", "theme.4") ?: "theme.4" }

    val isNightMode: Boolean by lazy { arguments?.getBoolean("isNightMode", false) ?: false }

    /**
     * Not invoked by this class's own code; the listeners built in initView receive this dialog.
     */
    var onReportClick: (() -> Unit)? = null
    var onDetailClick: (() -> Unit)? = null
    var onAutoUnlockChanged: ((Boolean) -> Unit)? = null
    var onParagraphCommentsChanged: ((Boolean) -> Unit)? = null

    override fun initView() {
        val binding = binding as ReaderAutoUnlockBinding
        // This view stays hidden whatever the arguments say, while the paragraph-comments switch
        // is still set and wired below.
        binding.showParagraphComments.visibility = View.GONE
        val themeId = mThemeId

        binding.readerMoreReport.isSelected = isNightMode
        binding.readerMoreDetail.isSelected = isNightMode
        binding.autoUnlockText.isSelected = isNightMode
        binding.paragraphCommentsText.isSelected = isNightMode
        binding.autoUnlockIcon.isSelected = isNightMode
        binding.paragraphCommentsIcon.isSelected = isNightMode

        binding.moreView.setStrokeColorResource(if (isNightMode) R.color.color_3A3A3A else R.color.color_DFDDD9)
        if (isNightMode) {
            binding.readerMoreReport.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reader_menu_report_night, 0, 0, 0)
            binding.readerMoreDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reader_details_night, 0, 0, 0)
        } else {
            binding.readerMoreReport.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reader_menu_report_day, 0, 0, 0)
            binding.readerMoreDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reader_details_day, 0, 0, 0)
        }
        // Each known day theme fills moreView with a fixed colour, "night_theme" uses a colour
        // resource, and any other id leaves the background as the layout set it. Example: with no
        // themeId argument the value is "theme.4", so the fill is white (#FFFFFF).
        when (themeId) {
            "theme.1" -> {
                // The result is discarded; the call throws IllegalStateException if the dialog is
                // not attached to a context.
                requireContext()
                binding.moreView.setImageDrawable(ColorDrawable(Color.parseColor("#F1E8D7")))
            }
            "theme.2" -> {
                requireContext()
                binding.moreView.setImageDrawable(ColorDrawable(Color.parseColor("#F3D89C")))
            }
            "theme.3" -> {
                requireContext()
                binding.moreView.setImageDrawable(ColorDrawable(Color.parseColor("#F0D0DE")))
            }
            "theme.4" -> {
                requireContext()
                binding.moreView.setImageDrawable(ColorDrawable(Color.parseColor("#FFFFFF")))
            }
            "theme.5" -> {
                requireContext()
                binding.moreView.setImageDrawable(ColorDrawable(Color.parseColor("#B3D4B4")))
            }
            "night_theme" -> binding.moreView.setImageResource(R.color.color_282828)
        }


        // The switches only start from the argument values; later toggles are handled by the
        // listeners wired below.
        binding.autoUnlockSwitch.isChecked = mAutoUnlock
        binding.paragraphCommentsSwitch.isChecked = mShowParagraphComments

        // Each listener is built from this dialog plus an integer; the listener classes come from
        // the activity-center and book-detail packages.
        binding.readerMoreReport.setOnClickListener(ClickHandler(this, 2))
        binding.readerMoreDetail.setOnClickListener(ReaderSettingsClickListener(this, 1))
        binding.autoUnlockSwitch.setOnClickListener(ActivityCenterClickListener.Second(this, 17))
        binding.paragraphCommentsSwitch.setOnClickListener(DetailClickDispatcher(this, 11))
        binding.moreClose.setOnClickListener(BookDetailClickListener(this, 13))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReaderAutoUnlockBinding {
        // Inflates reader_more_view with attachToRoot false, then binds the generated binding to
        // that root.
        return ReaderAutoUnlockBinding.bind(inflater.inflate(R.layout.reader_more_view, container, false))
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists, so the panel spans the full width, wraps
        // its height and sits at the bottom.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomTransparentStyle).apply {
            setCancelable(false)
            // In the platform Dialog, turning on cancel-on-touch-outside also makes the dialog
            // cancelable again, so after these two calls both an outside tap and back cancel it.
            setCanceledOnTouchOutside(true)
        }
    }
}
