/*
 * Shows a reward dialog whose text is the rewards string with a plus sign in front. onStart sizes
 * it to 67 percent of the screen width with a transparent window background. The button click is
 * handed to RewardsCloseClickListener along with this dialog.
 */
package app.framework.common.ui.rewards

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.noveldawn.app.R
import app.ui.binding.RewardsBinding

class VipRewardsDialog(private val rewards: String, desc: String) : DialogFragment() {
    lateinit var binding: RewardsBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = RewardsBinding.bind(inflater.inflate(R.layout.vip_rewards_dialog, container, false))
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        val dm = resources.displayMetrics
        // The width is truncated: on a 1080 px wide screen, 1080 × 0.67 = 723.6 becomes 723 px,
        // and the height follows the content.
        dialog?.window?.setLayout((dm.widthPixels * 0.67f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<DialogFragment>.onViewCreated(view, savedInstanceState)
        binding.tvRewards.text = "+$rewards"
        binding.getIt.setOnClickListener(RewardsCloseClickListener(this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The VipDialogTheme style is applied here, before any view exists.
        return Dialog(requireContext(), R.style.VipDialogTheme)
    }

}
