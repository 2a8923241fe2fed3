/*
 * Shows a two-button dialog. newInstance stores only non-blank texts, plus the left button
 * background, in the arguments. Lazy properties read them back, with the tips, cancel and confirm
 * strings as defaults. initView fills the binding and wires the left button to
 * ViewActionClickListener and the right one to ActivityCenterClickListener, each given this dialog
 * and a fixed number. onStart sizes the window.
 */
package app.framework.common.ui.settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.framework.common.BaseDialogFragment
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.bookdetail.ViewActionClickListener
import com.noveldawn.app.R
import app.ui.binding.CommonDialogBinding

class CommonTwoDialog : BaseDialogFragment<CommonDialogBinding>() {

    companion object {

        /** The companion, under the name the dispatchers read. */

        @JvmField val INSTANCE = this
        /**
         * Null or blank texts are left out of the bundle so the readers fall back to their
         * defaults; for example, title "" shows the tips string.
         */
        fun newInstance(
            title: String? = "",
            content: String? = "",
            leftContent: String? = "",
            rightContent: String? = "",
            leftBtnStyle: Int = R.drawable.bg_stroke_605c64_20
        ): CommonTwoDialog {
            val fragment = CommonTwoDialog()
            val bundle = Bundle().apply {
                if (!title.isNullOrBlank()) {
                    putString("dialog_title", title)
                }
                if (!content.isNullOrBlank()) {
                    putString("dialog_content", content)
                }
                if (!leftContent.isNullOrBlank()) {
                    putString("left_content", leftContent)
                }
                if (!rightContent.isNullOrBlank()) {
                    putString("right_content", rightContent)
                }
                // Always stored, so the reader's default applies only when the arguments are
                // missing entirely.
                putInt("left_btn_style", leftBtnStyle)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    var onLeftClick: (() -> Unit)? = null
    @JvmField
    var onRightClick: (() -> Unit)? = null

    /**
     * Lazy, so it is first read in initView; with no context the default is null, and a missing
     * key then yields null.
     */
    private val title by lazy { arguments?.getString("dialog_title", this.context?.resources?.getString(R.string.tips)) }
    private val content by lazy { arguments?.getString("dialog_content", "") }
    private val leftContent by lazy {
        arguments?.getString(
            "left_content",
            this.context?.resources?.getString(R.string.cancel_cap)
        )
    }
    private val rightContent by lazy {
        arguments?.getString(
            "right_content",
            this.context?.resources?.getString(R.string.confirm_cap)
        )
    }
    private val leftBtnStyle by lazy {
        arguments?.getInt("left_btn_style", R.drawable.bg_stroke_605c64_20)
    }
    /**
     * newInstance never puts left_text_color, so this is 0 unless the bundle gets it some other
     * way.
     */
    private val leftTextColor by lazy {
        arguments?.getInt("left_text_color", 0)
    }

    override fun initView() {
        binding!!.title.text = title
        binding!!.content.text = content
        binding!!.leftButton.text = leftContent
        binding!!.rightButton.text = rightContent
        leftBtnStyle?.let {
            binding!!.leftButton.setBackgroundResource(it)
        }
        // 0 counts as unset, so a color int of 0 is never applied; any other value is passed as a
        // color, not a resource id.
        if (leftTextColor != 0) {
            leftTextColor?.let {
                binding!!.leftButton.setTextColor(it)
            }
        }
        binding!!.leftButton.setOnClickListener(ViewActionClickListener(this, 14))
        binding!!.rightButton.setOnClickListener(ActivityCenterClickListener(this, 18))
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommonDialogBinding {
        return CommonDialogBinding.bind(
            inflater.inflate(
                R.layout.dialog_common_two_layout, container, false
            )
        )
    }

    /**
     * Sized in onStart because the dialog window exists by then: a 1080 px wide screen gives (1080
     * * 0.83).toInt() = 896 px, and the height wraps the content.
     */
    override fun onStart() {
        super.onStart()
        val dm = requireContext().resources.displayMetrics
        val widthPixels = dm.widthPixels
        dialog?.window?.setLayout((widthPixels * 0.83f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

    /** The right button's action, as the Java listeners set it. */
    fun setOnRightClick(action: () -> Unit) {
        onRightClick = action
    }
}
