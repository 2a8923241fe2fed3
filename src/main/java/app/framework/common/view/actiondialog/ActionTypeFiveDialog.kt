/*
 * Shows an action prompt as a full-width dialog pinned to the top of the screen, drawn under
 * translucent system bars. The layout is bound at construction, so bindData can fill the text and
 * cover before show(). onCreate then attaches the view, styles the window and routes the two
 * buttons to whichever listeners are stored at tap time.
 */
package app.framework.common.view.actiondialog

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import imageloader.GlideApp

import domain.ActionDetail
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.noveldawn.app.R
import app.ui.binding.DialogActionBinding2
import group.deny.app.analytics.AnalyticsHelper
import statusbar.StatusBarUtil

class ActionTypeFiveDialog(context: Context) : Dialog(context), ActionDialog {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created in init rather than onCreate, so it already exists when bindData is called before
     * the dialog is first shown.
     */
    private val mBinding: DialogActionBinding2
    /**
     * Read only when cancelButton is tapped, so it can be set or replaced even after onCreate has
     * run.
     */
    @JvmField
    var primaryClickListener: View.OnClickListener? = null
    @JvmField
    var secondaryClickListener: View.OnClickListener? = null
    var detail: ActionDetail? = null
    @JvmField
    var page: String = ""

    init {
        val view = LayoutInflater.from(this.context).inflate(R.layout.dialog_user_action_type5, null, false)
        mBinding = DialogActionBinding2.bind(view)
    }

    override fun bindData(detail: ActionDetail) {
        this.detail = detail
        mBinding.checkButton.text = detail.buttonText
        mBinding.title.text = detail.title
        mBinding.description.text = detail.desc
        // The light grey colour shows both while the image loads and if loading fails.
        GlideApp.with(context).load(detail.image).centerCrop()
            .placeholder(R.color.color_F2F2F2).error(R.color.color_F2F2F2)
            .transition(DrawableTransitionOptions.withCrossFade()).into(mBinding.cover)
        // Logs an exposure on every call, so binding the same detail twice reports it twice.
        AnalyticsHelper.actionExposure(detail.id.toString(), "2", detail.logPosition, detail.logGroup, detail.logExtra)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(true)
        window?.run {
            // An empty ColorDrawable is transparent, so only the layout's own background shows.
            setBackgroundDrawable(ColorDrawable())
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.TOP)
            // Translucent status and navigation bars let the window draw behind them, which is why
            // the container below gets extra top padding.
            setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
        }
        mBinding.apply {
            // Keeps the layout's left, right and bottom padding and replaces the top with the
            // status bar height, so the content starts below the bar.
            dialogActionContainer.setPadding(
                dialogActionContainer.paddingLeft, StatusBarUtil.getStatusBarHeight(),
                dialogActionContainer.paddingRight, dialogActionContainer.paddingBottom
            )
            // Cancel fires the primary listener and check fires the secondary one, each receiving
            // its own button as the clicked view.
            cancelButton.setOnClickListener {
                primaryClickListener?.onClick(this@ActionTypeFiveDialog.mBinding.cancelButton)
            }
            checkButton.setOnClickListener {
                secondaryClickListener?.onClick(this@ActionTypeFiveDialog.mBinding.checkButton)
            }
        }
    }

    override fun setPrimaryClickListener(listener: View.OnClickListener) {
        primaryClickListener = listener
    }

    override fun setSecondaryClickListener(listener: View.OnClickListener) {
        secondaryClickListener = listener
    }

    override fun setPage(page: String) {
        this.page = page
    }

}
