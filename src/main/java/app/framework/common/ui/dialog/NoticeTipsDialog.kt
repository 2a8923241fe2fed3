/*
 * Offers the reader two buttons: the left only dismisses, while the right opens the system's
 * notification screen for this app's package and then dismisses.
 */
package app.framework.common.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.NoticeDialogBinding
import com.noveldawn.app.R

/** Asks the reader to turn notifications on: the right button opens the app's notification settings. */
class NoticeTipsDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NoticeDialogBinding.bind(inflater.inflate(R.layout.notice_dialog, container, false))
        binding.leftButton.setOnClickListener { dismiss() }
        binding.rightButton.setOnClickListener {
            // The package extra points the per-app settings screen at this app; requireContext
            // throws IllegalStateException if the fragment is not attached when the click runs.
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            )
            dismiss()
        }
        return binding.root
    }
}
