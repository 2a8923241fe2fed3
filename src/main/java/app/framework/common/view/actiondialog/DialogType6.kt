/*
 * A full-width dialog fragment that cannot be cancelled by the user. It shows the books of an
 * ActionDetail in a horizontal list and lets the user open a book or add it to the library.
 * bindData must run before the view is created, because the view model, the list data and the
 * analytics calls all read mActionDetail. The view model's library and bookshelf streams are
 * observed on the main thread from onViewCreated until onDestroyView. List clicks reach the lazily
 * built controller's listener, which branches on click type and logs every click.
 */
package app.framework.common.view.actiondialog

import domain.ActionDetail
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.view.actiondialog.viewmodel.ActionTypeSixViewModel
import app.ui.binding.RecommendBookListBinding
import app.model.Book
import s1.ClickDispatcher
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import snapping.ItemSnapHelper

class DialogType6 : DialogFragment(), ActionDialog {

  private lateinit var mBinding: RecommendBookListBinding
  private lateinit var mActionDetail: ActionDetail
  private var secondaryClickListener: View.OnClickListener? = null
  @JvmField
  var primaryClickListener: View.OnClickListener? = null
  private var page: String = ""

  /**
   * Built on first access with a factory holding mActionDetail, so it must not be touched before
   * bindData.
   */
  private val viewModel: ActionTypeSixViewModel by lazy {
    val viewModelFactory = ActionTypeSixViewModel.Factory(mActionDetail)
    ViewModelProvider(this, viewModelFactory).get(ActionTypeSixViewModel::class.java)
  }

  private val disposables = CompositeDisposable()

  private val bookIds = ArrayList<Int>()

  override fun bindData(detail: ActionDetail) {
    mActionDetail = detail
    detail.books.forEach {
      bookIds.add(it.id)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(
      R.layout.dialog_user_action_type6,
      container,
      false
    )
    mBinding = RecommendBookListBinding.bind(view)

    return mBinding.root
  }

  override fun onDestroyView() {
    // Ends both stream subscriptions along with the view, so no toast or controller update targets
    // a destroyed view; clear leaves the set reusable if the view is created again.
    disposables.clear()
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    // Set on each start, once the dialog window exists: the window spans the screen width, wraps
    // its content height and sits centred on a transparent background.
    dialog?.window?.setLayout(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    dialog?.window?.setGravity(Gravity.CENTER);
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mBinding.rvRecommendBookList.let {
      it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
      it.adapter = controller.adapter
    }
    mBinding.rvRecommendBookList.addItemDecoration(SpacingItemDecoration())
    ItemSnapHelper(Gravity.CENTER, true, 4).attachTo(mBinding.rvRecommendBookList)
    controller.setData(mActionDetail)
    // Logged with type "1" and the detail's channel, section and position, the same values the
    // click handler logs.
    AnalyticsHelper.logDialogShow(
      mActionDetail.id.toString(),
      "1",
      mActionDetail.channel,
      mActionDetail.section,
      mActionDetail.position
    )
    mBinding.closeButton.setOnClickListener(ClickDispatcher(this, 28))
    // Every library event shows the library_book_full string as a toast; the emitted value itself
    // is not read.
    viewModel.libraryEvents.hide().observeOn(AndroidSchedulers.mainThread())
      .doOnNext {
        ToastUtils.show(
          requireContext(),
          getString(R.string.library_book_full)
        )
      }
      .subscribe().let { disposables.add(it) }

    // Each bookshelf emission is handed to the controller as its book ids.
    viewModel.bookshelfSubject.hide().observeOn(AndroidSchedulers.mainThread())
      .doOnNext {
        controller.setBookIds(it)
      }
      .subscribe()
      .let { disposables.add(it) }
  }

  /**
   * Back presses and outside touches do not close this dialog, so it stays open until code
   * dismisses it.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading).apply {
      setCancelable(false)
      setCanceledOnTouchOutside(false)
    }
  }

  override fun show() {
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

  /**
   * First used in onViewCreated, after bindData; the listener reads page and mActionDetail at
   * click time, so a later setPage still applies.
   */
  private val controller by lazy {
    DialogSixController().apply {
      setOnEpoxyItemClickedListener(object : EpoxyOnItemClickListener {
        override fun onClick(
          clickType: Int,
          item: Any?,
          extra: String?,
          position: ItemSensorData?
        ) {
          when (clickType) {
            // Click type 1 on a Book tracks the click, opens that book's detail page with source
            // "popup" and dismisses; any other item is not handled here but is still logged below.
            1 -> if (item != null && item is Book) {
              BookEventTracker.showPopbookClick(page, mActionDetail.id.toString())
              BookDetailActivity.start(
                requireContext(),
                item.id.toString(),
                "popup"
              )
              dismiss()
            }
            // Click type 12 on a Book asks the view model to add it to the library and records
            // wishlist and book-action analytics.
            12 -> if (item is Book) {
              viewModel.addToLibrary(item.id)
              BookEventTracker.addToWishlist(item.id.toString())
              AnalyticsHelper.logBookAction(item.id.toString(), item.status.toString(), true, "0")
            }
          }
          // Runs for every click type, including unmatched types and non-Book items.
          AnalyticsHelper.logDialogClick(
            mActionDetail.id.toString(),
            "1",
            mActionDetail.channel,
            mActionDetail.section,
            mActionDetail.position
          )
        }
      })
    }
  }

    /** Static markers the Java listeners read. */
    companion object {
        const val DEFAULT_INDEX = 0
        const val ZERO = 0
    }
}
