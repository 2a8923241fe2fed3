/*
 * Shows an action as a single cover image whose tappable regions, placed from the detail's areaX
 * and areaY, stand in for cancel and confirm buttons. inflateView builds the binding and hands its
 * root to initDialog. bindData must run after that, because reading the lateinit binding earlier
 * throws.
 */
package app.framework.common.view.actiondialog

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import imageloader.GlideApp

import domain.ActionDetail
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.framework.common.widgets.AreaClickView
import com.noveldawn.app.R
import app.ui.binding.UserActionCoverBinding
import group.deny.app.analytics.AnalyticsHelper

class ActionTypeThreeView(context: Context) : BaseActionDialog(context) {

    private lateinit var mBinding: UserActionCoverBinding

    override fun bindData(detail: ActionDetail) {
        this.actionDetail = detail
        // The cancel region goes to the primary handler, the confirm region to the secondary
        // handler plus a click event, and taps outside both regions do nothing.
        mBinding.coverArea.setAreas(object : AreaClickView.AreaClickListener {
            override fun onCancelClick() {
                onPrimaryClick(mBinding.coverArea)
            }

            override fun onConfirmClick() {
                onSecondaryClick(mBinding.coverArea)
                AnalyticsHelper.actionClick(detail.id.toString(), "2", detail.logPosition, detail.logGroup, detail.logExtra)

            }

            override fun onOutsideClick() {

            }
        }, detail.areaX, detail.areaY)
        GlideApp.with(mBinding.root.context).load(detail.image)
            .placeholder(R.color.placeholder_color)
            .transition(DrawableTransitionOptions.withCrossFade()).into(mBinding.coverArea)
        // The exposure is logged on every bind, while a click is logged only on confirm.
        AnalyticsHelper.actionExposure(detail.id.toString(), "2", detail.logPosition, detail.logGroup, detail.logExtra)

    }

    /**
     * Empty because all clicks arrive through the area listener registered in bindData.
     */
    override fun bindListeners() {}

    override fun inflateView() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type3, null, false)
        mBinding = UserActionCoverBinding.bind(view)
        initDialog(mBinding.root)
    }

    override fun setPrimaryClickListener(listener: View.OnClickListener) {
        primaryClickListener = listener
    }

    override fun setSecondaryClickListener(listener: View.OnClickListener) {
        secondaryClickListener = listener
    }
}
