/*
 * Shows a rating prompt as a centred dialog with three actions: rating opens the app store listing
 * and suggesting opens feedback, each through requireLoginThenRun, while close only dismisses.
 * createBinding inflates the binding and onViewCreated wires its click listeners. Sizing is
 * applied in onStart, once the dialog window exists.
 */
package app.framework.common.ui.mine

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.framework.common.BaseDialogFragment
import app.framework.common.ui.feedback.user.UserFeedBackActivity
import com.noveldawn.app.R
import androidx.viewbinding.ViewBinding
import app.util.AppUtils
import group.deny.app.util.InputMethodUtil
import app.ui.binding.RatingSuggestionBinding

class RatingDialog : BaseDialogFragment<RatingSuggestionBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RatingSuggestionBinding {
        // attachToRoot is false because the fragment adds the view itself.
        val view = inflater.inflate(R.layout.dialog_rating, container, false)
        return RatingSuggestionBinding.bind(view)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The width is 80% of the screen, so 1080 px gives 864. -2 is WRAP_CONTENT, so the
            // height follows the content.
            setLayout((resources.displayMetrics.widthPixels * 0.8f).toInt(), -2)
            setGravity(Gravity.CENTER)
        }
    }

    override fun initView() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!! as RatingSuggestionBinding).rating.setOnClickListener {
            // The market opens only through requireLoginThenRun. The call below runs at once without
            // waiting for it.
            requireLoginThenRun {
                // Passes this app's own package name and the Play Store package to openAppStore.
                InputMethodUtil.openAppStore(requireContext(), requireContext().packageName, "com.android.vending")
            }
            dismiss()
        }
        (binding!! as RatingSuggestionBinding).suggesting.setOnClickListener {
            requireLoginThenRun {
                // Feedback also waits for login, and dismiss() is then called again inside
                // the block.
                UserFeedBackActivity.start(requireContext())
                dismiss()
            }
            dismiss()
        }
        (binding!! as RatingSuggestionBinding).close.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the app's full-screen loading dialog theme in place of the default dialog.
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

    companion object
}
