/*
 * A share dialog that reads its title, description, image URL and link from its arguments. The
 * btnFb button loads the image as a bitmap through Glide into a ShareImageTarget. That target is
 * given this fragment, so it can close the loading dialog and this dialog once the bitmap arrives.
 * The other button sends the link as plain text through the system chooser. The loading dialog is
 * shared with the target and is dismissed again when the view is destroyed.
 */
package app.framework.common.ui.share

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ui.binding.ShareDialogBinding
import com.bumptech.glide.Glide
import com.noveldawn.app.R

class ShareDialogFragment : DialogFragment() {
    /**
     * _binding is set in onCreateView, and binding throws if it is read before that.
     */
    private var _binding: ShareDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * Created on first use and shared with ShareImageTarget, which dismisses it when the image
     * load ends.
     */
    val loadingDialog by lazy { LoadingDialog(requireContext()) }
    /**
     * Arguments are read lazily under the keys written by newInstance. A missing title or link
     * becomes an empty string, while desc and imgUrl may stay null.
     */
    val title: String by lazy { arguments?.getString("title").orEmpty() }
    val desc: String? by lazy { arguments?.getString("des") }
    val imgUrl: String? by lazy { arguments?.getString("img_url") }
    val link: String by lazy { arguments?.getString("link").orEmpty() }

    companion object {
        fun newInstance(
            title: String,
            des: String?,
            imgUrl: String?,
            link: String?
        ): ShareDialogFragment {
            return ShareDialogFragment().apply {
                arguments = bundleOf(
                    "title" to title,
                    "des" to des,
                    "img_url" to imgUrl,
                    "link" to link
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ShareDialogBinding.bind(inflater.inflate(R.layout.dialog_share_layout, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        // Closes the loading dialog in case an image load left it showing when the view is torn
        // down.
        loadingDialog.dismiss()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Makes the dialog full width and docks it to the bottom of the screen each time it
        // starts.
        dialog?.window?.run {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.btnFb.setOnClickListener {
            // With no image URL the click does nothing. Otherwise the result arrives in
            // ShareImageTarget, and the loading dialog stays up until then.
            imgUrl?.let {
                Glide.with(this)
                    .asBitmap().load(it)
                    .into(ShareImageTarget(this))
                loadingDialog.show()
                return@setOnClickListener
            }
        }
        binding.btnOthers.setOnClickListener {
            Intent(Intent.ACTION_SEND).also {
                it.putExtra(Intent.EXTRA_TEXT, link)
                it.type = "text/plain"
            }.let {
                requireActivity().startActivity(Intent.createChooser(it, "Share"))
                // The chooser is started from the activity, so this dialog can be dismissed right
                // after.
                dismiss()
            }
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back and outside taps are blocked, so the dialog is closed by the cancel button, the
        // plain-text share button, or ShareImageTarget once the image is ready.
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen).apply {
            setCancelable(false) // 阻止用户点击返回键关闭弹窗
            setCanceledOnTouchOutside(false) // 阻止用户点击弹窗外部关闭弹窗
        }
    }
}
