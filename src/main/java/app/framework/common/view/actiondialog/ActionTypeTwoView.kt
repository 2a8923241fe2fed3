/*
 * Shows an action as a card with title, description, check button, cover image and cancel icon.
 * inflateView builds the binding and passes its root to initDialog. bindListeners wires the views
 * to the inherited click handlers, and bindData fills the content. Both need inflateView first,
 * since the binding is lateinit.
 */
package app.framework.common.view.actiondialog

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import imageloader.GlideApp

import domain.ActionDetail
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.noveldawn.app.R
import app.ui.binding.UserActionDialogBinding
import group.deny.app.analytics.AnalyticsHelper

class ActionTypeTwoView(context: Context) : BaseActionDialog(context) {

    private lateinit var mBinding: UserActionDialogBinding


    override fun bindListeners() {
        // Only the cancel icon leads to the primary handler. The check text and the cover image
        // both lead to the secondary one, so tapping the picture counts as confirming.
        mBinding.cancelIcon.setOnClickListener { onPrimaryClick(it) }
        mBinding.checkText.setOnClickListener { onSecondaryClick(it) }
        mBinding.coverImage.setOnClickListener { onSecondaryClick(it) }
    }

    override fun bindData(detail: ActionDetail) {
        actionDetail = detail
        mBinding.checkText.text = detail.buttonText
        mBinding.titleText.text = detail.title
        mBinding.descText.text = detail.desc
        GlideApp.with(mBinding.root.context).load(detail.image).centerCrop().placeholder(R.drawable.banner_placeholder)
            .error(R.drawable.banner_placeholder).transition(DrawableTransitionOptions.withCrossFade()).into(mBinding.coverImage)

        AnalyticsHelper.actionExposure(detail.id.toString(), "2", detail.logPosition, detail.logGroup, detail.logExtra)
    }

    override fun inflateView() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type2, null, false)
        mBinding = UserActionDialogBinding.bind(view)
        initDialog(mBinding.root)
    }

    override fun setPrimaryClickListener(listener: View.OnClickListener) {
        primaryClickListener = listener
    }

    override fun setSecondaryClickListener(listener: View.OnClickListener) {
        secondaryClickListener = listener
    }
}
