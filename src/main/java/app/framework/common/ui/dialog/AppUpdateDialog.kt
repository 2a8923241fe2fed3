/*
 * Shows a two-button prompt whose texts and positive-button behaviour come from the argument
 * Bundle that Factory fills. The lazy properties read those arguments back, and onViewCreated
 * copies each non-null text onto the layout, keeping the layout's own text where an argument is
 * null. The caller assigns onNegative and onPositive. The binding exists only between onCreateView
 * and onDestroyView, and every `!!` relies on that window.
 */
package app.framework.common.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import app.ui.binding.UpdateVersionBinding
import com.noveldawn.app.R

class AppUpdateDialog : DialogFragment() {

    /**
     * Lazy, so each argument is read once, when onViewCreated first uses it, and then cached.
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
    /**
     * With no Bundle at all this yields true; with a Bundle lacking the key, getBoolean returns
     * false.
     */
    val dismissArg by lazy {
        arguments?.getBoolean("dia_dismiss") ?: true
    }
    /**
     * These are not stored in the Bundle, so after the system recreates the fragment they are back
     * to the no-op defaults.
     */
    @JvmField
    var onNegative: () -> Unit = {}
    @JvmField
    var onPositive: () -> Unit = {}

    /**
     * Cleared in onDestroyView so the fragment does not keep destroyed views alive.
     */
    private var binding: UpdateVersionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        UpdateVersionBinding.bind(
            inflater.inflate(
                R.layout.dia_update_version,
                container,
                false
            )
        ).also { binding = it }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Re-applied on every resume; for example, 720 px × 0.83 gives 597 px.
     */
    override fun onResume() {
        super.onResume()
        (dialog ?: return).apply {
            val dm = requireContext().resources.displayMetrics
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
            // Allowing state loss lets a click still close the dialog after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }

        binding!!.positive.setOnClickListener {
            onPositive()
            // When false, the dialog stays open and onPositive can fire on every click.
            if (dismissArg) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Tapping outside cancels the dialog without running either callback.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen).also { dialog ->
            dialog.setCanceledOnTouchOutside(true)
        }

    public companion object Factory {
        fun newInstance(
            title: String?,
            desc: String?,
            negative: String?,
            positive: String?,
            dismissable: Boolean
        ): AppUpdateDialog =
            AppUpdateDialog().apply {
                this.arguments = Bundle().apply {
                    putString("dia_title", title)
                    putString("dia_desc", desc)
                    putString("dia_negative", negative)
                    putString("dia_positive", positive)
                    putBoolean("dia_dismiss", dismissable)
                }
            }

        /**
         * Same as newInstance, with the positive button always closing the dialog.
         */
        fun newDismissableInstance(
            title: String?,
            desc: String?,
            negative: String?,
            positive: String?
        ): AppUpdateDialog =
            newInstance(title, desc, negative, positive, true)
    }
}
