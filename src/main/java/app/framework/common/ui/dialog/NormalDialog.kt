/*
 * Shows a two-button confirm dialog whose title, message and button labels come from the argument
 * Bundle that Factory fills. onViewCreated overrides only the texts whose argument is non-null,
 * leaving the layout's defaults otherwise. Each button runs its callback and then always
 * dismisses. The binding is held only between onCreateView and onDestroyView, and onResume sets
 * the window width to 83% of the screen.
 */
package app.framework.common.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import app.ui.binding.CommonDialogBinding2
import com.noveldawn.app.R

class NormalDialog : DialogFragment() {

    /**
     * Read lazily once from arguments; null when the key or the whole Bundle is absent.
     */
    private val titleArg by lazy {
        arguments?.getString("dia_title")
    }
    private val descArg by lazy {
        arguments?.getString("dia_desc")
    }
    private val negativeArg by lazy {
        arguments?.getString("dia_negative")
    }
    private val positiveArg by lazy {
        arguments?.getString("dia_positive")
    }
    var onNegative: () -> Unit = {}
    @JvmField
    var onPositive: () -> Unit = {}

    /**
     * Nulled in onDestroyView, so `!!` access is valid only while the view exists.
     */
    private var binding: CommonDialogBinding2? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        CommonDialogBinding2.bind(inflater.inflate(R.layout.dialog_nomal, container, false)).also { binding = it }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (dialog ?: return).apply {
            val dm = requireContext().resources.displayMetrics
            // For example, 1080 px × 0.830 = 896.4, truncated to 896 px; the height follows the
            // content.
            window?.setLayout((dm.widthPixels * 0.830).toInt(), WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleArg?.let { binding!!.title.text = it }
        descArg?.let { binding!!.content.text = it }
        negativeArg?.let { binding!!.negative.text = it }
        positiveArg?.let { binding!!.positive.text = it }

        binding!!.negative.setOnClickListener {
            onNegative()
            // Allowing state loss keeps the dismiss from throwing if it happens after the host
            // saved its state.
            dismissAllowingStateLoss()
        }

        binding!!.positive.setOnClickListener {
            onPositive()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Outside taps cancel the dialog and skip both callbacks.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen).also { dialog ->
            dialog.setCanceledOnTouchOutside(true)
        }

    public companion object Factory {
        /**
         * Null arguments are stored as nulls, which later leave the layout's own texts in place.
         */
        fun newInstance(title: String?, desc: String?, negative: String?, positive: String?): NormalDialog =
            NormalDialog().apply {
                this.arguments = Bundle().apply {
                    putString("dia_title", title)
                    putString("dia_desc", desc)
                    putString("dia_negative", negative)
                    putString("dia_positive", positive)
                }
            }
    }
}
