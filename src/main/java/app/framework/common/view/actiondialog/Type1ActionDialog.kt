/*
 * An action dialog built on BaseActionDialog that shows one image with a title, subtitle and
 * action button. The base constructor calls inflateView, which inflates the layout and creates the
 * window, and then bindListeners. Later, bindData fills the views from an ActionDetail and logs
 * the show.
 */
package app.framework.common.view.actiondialog

import domain.ActionDetail
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.framework.common.ui.bookdetail.ClickHandler
import app.framework.common.ui.bookdetail.index.ViewClickDispatcher
import bindings.DialogUserActionType1Binding
import s1.ClickDispatcher
import com.noveldawn.app.R
import group.deny.app.analytics.AnalyticsHelper
import imageloader.GlideApp
import imageoptions.ImageOptions

class Type1ActionDialog(context: Context) : BaseActionDialog(context) {

  /**
   * Assigned in inflateView during the base constructor; having no initializer, it is not reset
   * when this class's own initialization runs afterwards.
   */
  private lateinit var mBinding: DialogUserActionType1Binding

  override fun bindData(detail: ActionDetail) {
    actionDetail = detail
    mBinding.apply {
      title.text = detail.title
      subtitle.text = detail.subtitle
      actionButton.text = detail.buttonText

      // Loads imageUrl center-cropped into imageView, with the banner placeholder used both as a
      // thumbnail request and as the placeholder.
      GlideApp.with(root.context).load(detail.imageUrl)
        .thumbnail(
          GlideApp.with(context)
            .asDrawable()
            .placeholder(ContextCompat.getDrawable(context, R.drawable.banner_placeholder))
        )
        .centerCrop()
        .placeholder(R.drawable.banner_placeholder)
        .apply(ImageOptions.defaults())
        .into(mBinding.imageView)
    }
    // Logged with type "2", where DialogType6 logs "1".
    AnalyticsHelper.logDialogShow(detail.id.toString(),"2",detail.channel,detail.section,detail.position)
  }

  override fun bindListeners() {
    mBinding.apply {
      closeButton.setOnClickListener(ClickDispatcher(this@Type1ActionDialog,27))
      actionButton.setOnClickListener(ClickHandler(this@Type1ActionDialog,24))
      imageView.setOnClickListener(ViewClickDispatcher(this@Type1ActionDialog,18))
    }
  }

  override fun inflateView() {
    // Inflated without a parent, so the root gets no layout params from a container; initDialog
    // then wraps it in the ActionDialogWindow.
    mBinding =
      DialogUserActionType1Binding.bind(
        LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type1, null, false))
    initDialog(mBinding.root)
  }

  /**
   * Stored in the base field that onPrimaryClick calls after dismissing.
   */
  override fun setPrimaryClickListener(listener: View.OnClickListener) {
    primaryClickListener = listener
  }

  /**
   * Stored in the base field that onSecondaryClick checks before tracking and calling it.
   */
  override fun setSecondaryClickListener(listener: View.OnClickListener) {
    secondaryClickListener = listener
  }
}
