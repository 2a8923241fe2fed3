/*
 * Routes clicks for many unrelated screens, dialogs and list items through one OnClickListener
 * class. The constructor's kind selects a branch, and that branch casts target to the type it
 * expects and calls into that object's members. The cast happens only when a click arrives, so a
 * kind paired with a target of the wrong type throws ClassCastException then, not at construction.
 * Any kind outside 0 to 22 is handled as an ActionTypeTwoView. Each branch that completes is
 * followed by the analytics click report.
 */
package app.framework.common.ui.bookdetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentEntrance
import app.framework.common.ui.bookdetail.index.BookIndexFragment
import app.framework.common.ui.comment.CommentFragment
import app.framework.common.ui.dialog.NormalDialog
import app.framework.common.ui.history.HistoryFragment
import app.framework.common.ui.home.epoxy_models.BookRankingSmallItem
import app.framework.common.ui.home.more.HomeMoreFragment
import app.framework.common.ui.library.LibraryFragment
import app.framework.common.ui.library.dialog.LibraryMoreDialog
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment
import app.framework.common.ui.payment.epoxy_models.PaymentSkuItem
import app.framework.common.ui.profile.ProfileFragment
import app.framework.common.ui.ranking.epoxy_models.BookRankingNewItem
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment
import app.framework.common.ui.reader.end.epoxy_model.EndBookGiftShareItem
import app.framework.common.ui.search.result.SearchFilterLayout
import app.framework.common.ui.settings.AboutFragment
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment
import app.framework.common.ui.splash.PrivacyAgreementFragment
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment
import app.framework.common.ui.web.MenuDialog
import app.framework.common.view.actiondialog.ActionTypeTwoView
import app.util.AppUtils
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.analytics.BookEventTracker

/**
 * target is the object acted on, and kind must name the branch written for target's type.
 */
class ViewClickDispatcher(@JvmField val target: Any, val kind: Int) : View.OnClickListener{

	override fun onClick(view: View) {
		when(kind) {

			0 -> target.let { it as BookDetailFragment }.run {
				mViewModel.requestShareInfo()
				BookEventTracker.logRate("detail")

			}

			1 -> target.let { it as BookReportDialog }.run {
				// RadioGroup reports -1 when no button is checked, so this treats no selection as
				// empty and keeps the dialog open.
				if (mBinding.reportTypeGroup.checkedRadioButtonId <= 0) {
					ToastUtils.show(
							requireContext(),
							getString(R.string.report_issue_empty_hint)
					)
				} else {
					// Chapter reports pass a numeric code looked up by the checked button id,
					// falling back to 1. Other reports pass text, falling back to the
					// book_report_content1 string. Either way the callback runs before dismiss.
					if (isReportChapter) {
						onReportCodeSelected?.invoke(
								reportTypeCodes?.get(mBinding.reportTypeGroup.checkedRadioButtonId) ?: 1
						)
					} else {
						onReportSelected?.invoke(
								reportTypeTexts?.get(mBinding.reportTypeGroup.checkedRadioButtonId)
										?: getString(R.string.book_report_content1)
						)
					}
					dismiss()
				}

			}

			2 -> target.let { it as DetailCommentEntrance }.run {
				listener()

			}

			3 -> target.let { it as BookIndexFragment }.run {
				mViewModel.loadBook(true)

			}

			4 -> target.let { it as CommentFragment }.run {
				mViewModel.loadComments(sortType)

			}

			5 -> target.let { it as NormalDialog }.run {
				// The positive callback runs while the dialog is still showing. Dismissing happens
				// afterwards.
				onPositive()
				dismiss()

			}

			6 -> target.let { it as HistoryFragment }.run {
				ActivityCompat.finishAfterTransition(requireActivity())

			}

			7 -> target.let { it as BookRankingSmallItem }.run {
				listener?.invoke(book, recommend, sensorData)

			}

			8 -> target.let { it as HomeMoreFragment }.run {
				ActivityCompat.finishAfterTransition(requireActivity())

			}

			9 -> target.let { it as LibraryFragment }.run {
				// If the selection list is empty or autoRefresh is false, the branch ends without
				// entering edit mode. Clearing autoRefresh first means a repeated click does
				// nothing until autoRefresh is set to true again.
				if (selectAdapter.data.size == 0) return@run
				if (!autoRefresh) return@run
				autoRefresh = false
				viewModel.editMode.onNext(true)
				// Edit mode hides the history, edit and more menu items and shows only cancel.
				mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_histroy).isVisible = false
				mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_edit).isVisible = false
				mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_more).isVisible = false
				mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_cancel).isVisible = true
				setManageMode(true)
				// The folder title is refreshed only while the folder view is visible and its name
				// field is not focusable.
				if (mBinding.bgFolderView.isVisible && !mBinding.etFolderName.isFocusable) {
					updateFolderTitle(false, false, false)
				}
				BookEventTracker.logEditEvent()

			}

			10 -> target.let { it as LibraryMoreDialog }.run {
				onConfirm()
				dismiss()

			}

			11 -> target.let { it as LoginEmailVerifyCodeFragment }.run {
				mViewModel.sendLoginEmailCode(email)
				// The countdown starts right after the request is issued, without waiting for its
				// result.
				countDownTimer.start()

			}

			12 -> target.let { it as PaymentSkuItem }.run {
				listener?.invoke(product)

			}

			13 -> target.let { it as ProfileFragment }.run {
				// From API 23, images can be picked only once every permission is held, otherwise
				// they are requested with request code 1. Older versions pick directly.
				if (Build.VERSION.SDK_INT >= 23) {
					if (hasAllPermissions()) {
						pickImage()
					} else {
						requestPermissions(permissions.toTypedArray(), 1)
					}
				} else {
					pickImage()
				}

			}

			14 -> target.let { it as BookRankingNewItem }.run {
				listener?.invoke(book, realPos)

			}

			15 -> target.let { it as CommentFloatFragment }.run {
				dismiss()

			}

			16 -> target.let { it as EndBookGiftShareItem }.run {
				listener.invoke(19)

			}

			17 -> target.let { it as SearchFilterLayout }.run {
				visibility = View.GONE
				// The change flag must be computed before the pending values overwrite the applied
				// ones. For example, if tag, status and sort are all reselected unchanged, it is
				// false.
				val isFilterChanged =
					!(tagFilter == selectedTag &&
						statusFilter == selectedStatus &&
						sortFilter == selectedSort)

				tagFilter = selectedTag
				statusFilter = selectedStatus
				sortFilter = selectedSort

				// Pending selections are cleared to null after being applied, so the next edit
				// starts with none pending.
				selectedTag = null
				selectedStatus = null
				selectedSort = null

				onSubmitListener?.invoke(isFilterChanged, tagFilter, statusFilter, sortFilter)

			}

			18 -> target.let { it as AboutFragment }.run {

				// The same string resource is used as the mailto address and as the text copied to
				// the clipboard. The chooser is launched before the copy.
				var recipients = "mailto:"+resources.getString(R.string.about_copyright_des)

				//Todo hard code
				startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse(recipients)), "Please select mail application"))

				val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
				val clip = ClipData.newPlainText("user-id", resources.getString(R.string.about_copyright_des))
				clipboard.setPrimaryClip(clip)

			}

			19 -> target.let { it as BindEmailOrForgotPwdFragment }.run {
				// Null input becomes an empty string, which then goes through the same validity
				// check. The trimmed address is stored in the fragment's email field, and this@run
				// distinguishes that field from the local val.
				val email: String = mInputEmailRoot.editEmail.text?.toString() ?: ""
				if (AppUtils.isValidEmail(email.trim())) {
					this@run.email = email.trim()
					mInputEmailRoot.emailLoadingProgress.visibility = View.VISIBLE
					mInputEmailRoot.sendStatus.text = getString(R.string.email_sending_code)
					// The send button stays unclickable while the bind code request is in flight.
					mInputEmailRoot.btnSendCode.isClickable = false
					mViewModel.sendBindEmailCode(this.email, codeType)
				} else {
					// Invalid input marks the field with the error background and shows a toast,
					// and no request is sent.
					mInputEmailRoot.editEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
					ToastUtils.show(requireContext(), getString(R.string.email_bind_email_invalid))
				}

			}

			20 -> target.let { it as PrivacyAgreementFragment }.run {
				requireActivity().finish()

			}

			21 -> target.let { it as SubscribeRecordFragment }.run {
				// If the fragment has no attached activity, nothing happens.
				activity?.onBackPressed()

			}

			22 -> target.let { it as MenuDialog }.run {
				dismiss()

			}

			else -> target.let { it as ActionTypeTwoView }.run {
				// The clicked view is forwarded, and every unmatched kind ends up here.
				onPrimaryClick(view)

			}
		}
		// Also reached after the early returns in kind 9, because return@run leaves only the run
		// block.
		SensorsDataAutoTrackHelper.trackViewOnClick(view)
	}

}
