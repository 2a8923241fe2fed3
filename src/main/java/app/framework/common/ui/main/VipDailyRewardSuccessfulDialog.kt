/*
 * Shows a fixed-size dialog that can't be cancelled, with text from the "dialog_title" argument
 * and a button wired to a click dispatcher. The view binding lives from onCreateView to
 * onDestroyView, and onStart sizes the window once the dialog exists.
 */
package app.framework.common.ui.main

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import app.ui.binding.TipsButtonBinding

import app.framework.common.ui.comment.dialog.DialogClickDispatcher

class VipDailyRewardSuccessfulDialog : DialogFragment() {

    private var _binding: TipsButtonBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, when the backing field
     * is null.
     */
    private val binding get() = _binding!!

    /**
     * A missing argument bundle or key falls back to an empty text.
     */
    private val tips by lazy {
        arguments?.getString("dialog_title") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mBinding = TipsButtonBinding.bind(
            layoutInflater.inflate(
                com.noveldawn.app.R.layout.dialog_vip_daily_rewards_successful,
                null,
                false
            )
        )
        _binding = mBinding
        return binding.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val dm = resources.displayMetrics
        // Width is 70% of the screen width and height is 89% of that width, so a 1080 px wide
        // screen gives 756 by about 672 px.
        val height = (dm.widthPixels * 0.7f * 0.89f).toInt()
        val width = ((dm.widthPixels * 0.7f).toInt())
        dialog?.window?.setLayout(width,height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tipsView.text = tips
        binding.buttonView.setOnClickListener(DialogClickDispatcher(this, 14))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), com.noveldawn.app.R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
        // Back presses and taps outside the window do not close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    companion object
}
