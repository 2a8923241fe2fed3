/*
 * Shows a popup act as a dialog about three quarters of the screen wide, with the act's image
 * filling a view that has a cancel area and a confirm area. The caller must set mPopupAct before
 * the view is created. The confirm area either opens the act's url, logs a click and closes, or
 * opens login and stays open.
 */
package app.framework.common.ui.discover

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.framework.common.BaseDialogFragment
import app.framework.common.ui.login.LoginActivity
import app.framework.common.widgets.AreaClickView
import app.ui.binding.DialogPopupBinding
import com.noveldawn.app.R
import group.deny.app.analytics.BookEventTracker
import imageloader.GlideApp
import app.model.PopupAct
import route.ReportSubmitter

class PopupActDialogFragment : BaseDialogFragment<DialogPopupBinding>() {

    /**
     * Held only in this field, not in arguments or saved state, so a fragment recreated by the
     * system has it unset and dismisses itself in onViewCreated.
     */
    lateinit var mPopupAct: PopupAct

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?) =
        DialogPopupBinding.bind(inflater.inflate(R.layout.dialog_popup_act, group, false))

    override fun onStart() {
        super.onStart()
        // E.g. a 1080px wide screen gives 812px (0.752 × 1080 = 812.16, truncated), and the height
        // wraps the content.
        val width = (requireContext().resources.displayMetrics.widthPixels * 0.752).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initView() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (this::mPopupAct.isInitialized) {
            with(binding!! as DialogPopupBinding) {
                dialogPopupActCover.setAreas(
                    object : AreaClickView.AreaClickListener {
                        override fun onConfirmClick() {
                            // When navigate returns false the dialog is not dismissed, and login
                            // opens on top of it.
                            if (ReportSubmitter().navigate(requireContext(), mPopupAct.url)) {
                                BookEventTracker.mFbLogger.logEvent(
                                    "event_dialog_click",
                                    bundleOf(
                                        "position" to "main",
                                        "event_id" to mPopupAct.id.toString()
                                    )
                                )
                                dismiss()
                            } else {
                                startActivity(Intent(requireContext(), LoginActivity::class.java))
                            }
                        }

                        override fun onCancelClick() = dismiss()

                        override fun onOutsideClick() = Unit
                    },
                    mPopupAct.cancelRectF, mPopupAct.confirmRectF
                )
                GlideApp.with(requireContext())
                    .load(mPopupAct.image)
                    .placeholder(R.drawable.place_holder_cover)
                    .into(dialogPopupActCover)
            }
        } else {
            dismiss()
        }
    }
}
