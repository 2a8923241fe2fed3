/*
 * Shows the downloaded books for the book id passed in the arguments, lets the user select some of
 * them and delete them, and shows a recommendation grid when the list is empty. onViewCreated
 * wires the toolbar, the list and its touch listeners, then subscribes to the view model's
 * subjects, each observed on the main thread. Those are the list data, the recommendation, the
 * toggle that leaves select mode and a scroll target. The adapter's selection count drives the
 * select-all box and the delete button. Deletion goes through a confirmation dialog and then the
 * view model, with special handling for the book the download worker is busy with.
 */
package app.framework.common.ui.download.manage

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ActionConsumer
import app.framework.common.BaseFragment
import app.framework.common.RxFunctionAdapter
import app.framework.common.ads.AdsCallbackAdapter
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.activitycenter.FunctionAdapter
import app.framework.common.ui.bookdetail.BookDetailAdapter
import app.framework.common.ui.bookdetail.BookDetailConsumer
import app.framework.common.ui.bookdetail.BookDetailRxAdapter
import app.framework.common.ui.bookdetail.DelegatingClickListener
import app.framework.common.ui.dialog.NormalDialog
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.widgets.DefaultStateHelper
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.DownloadListBinding
import group.deny.app.data.worker.DownloadChaptersWorkerNovelCat
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding3.view.clicks

/**
 * Also reports this screen to the analytics SDK through the ScreenAutoTracker name and properties
 * below.
 */
class ChapterDownloadManageFragment : BaseFragment<DownloadListBinding>(), ScreenAutoTracker {
  companion object {
    /** Read by the Java dispatchers (a decompiler marker). */
    @JvmField
    val companion = this
  }

  /** The list's adapter, as the Java menu dispatcher reads it. */
  val adapter get() = mAdapter

  val mAdapter by lazy {
    DownloadSelectAdapter()
  }
  /**
   * Falls back to 0 both when the arguments bundle is missing and when it has no "book_id" entry.
   */
  private val currentBookId by lazy { arguments?.getInt("book_id", 0) ?: 0 }
  /**
   * The factory passes the book id to the view model, so the id must be readable when this is
   * first touched.
   */
  val mViewModel by lazy {
    ViewModelProvider(
      this,
      DownloadManageViewModel.ViewModelFactory(currentBookId)
    ).get(DownloadManageViewModel::class.java)
  }
  private val saViewModel by lazy {
    ViewModelProvider(
      this,
      SensorsAnalyticsViewModel.Factory()
    ).get(SensorsAnalyticsViewModel::class.java)
  }
  val mEmptyAdapter by lazy {
    DownloadListEmptyRecommendAdapter()
  }

  lateinit var mStateHelper: DefaultStateHelper

  override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): DownloadListBinding {
    return DownloadListBinding.bind(inflater.inflate(R.layout.download_manage_layout,parent,false))
  }

  override fun getScreenUrl(): String {
    return "download_list"
  }

  override fun getTrackProperties(): JSONObject? {
    return JSONObject().put(
      "\$title",
      "download_list"
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Both menu items start hidden. Item 0 appears only once a non-empty list arrives, and item 1
    // is hidden again whenever select mode is left.
    mBinding.toolbar.inflateMenu(R.menu.download_manager_menu)
    mBinding.toolbar.menu.getItem(0).isVisible = false
    mBinding.toolbar.menu.getItem(1).isVisible = false
    mBinding.toolbar.setOnMenuItemClickListener(
      DownloadManageDispatcher(this, 0)
    )
    mBinding.toolbar.setNavigationOnClickListener(ActivityCenterClickListener.Second(this, 4))
    // The empty state gets a blank text here; the recommendation subscriber below replaces it with
    // a titled grid.
    mStateHelper = DefaultStateHelper(mBinding.downloadListState).apply {
      attachLifecycle(viewLifecycleOwner)
      setEmptyState(R.drawable.img_list_empty_state,"")
      setErrorState(getString(R.string.something_went_wrong),DelegatingClickListener(this@ChapterDownloadManageFragment, 4))
    }
    mBinding.downloadList.layoutManager = LinearLayoutManager(requireContext())
    mBinding.downloadList.adapter = mAdapter
    mBinding.downloadList.addOnItemTouchListener(
      DownloadCancelClickListener(
        this
      )
    )
    mBinding.downloadList.addOnItemTouchListener(
      DownloadItemClickListener(
        this
      )
    )
    // Sets the label for zero selected before the selection stream emits anything.
    mBinding.downloadDeleteCheckbox.text = String.format(getString(R.string.download_delete_num),0)
    addDisposables(
      mAdapter.selectionHolder.subject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(
        ActionConsumer({
          // The select-all box is checked when every row is selected, and also when the list is
          // empty. For example, 3 of 3 selected checks it, 2 of 3 does not, and 0 rows checks it.
          mBinding.selectAll.isChecked = (it == mAdapter.data.size) || (mAdapter.data.size == 0)
          // A non-zero count gives the delete control its active colour and icon and enables it.
          // Zero greys it out and disables it, and the label shows the count either way.
          if (it != 0) {
            mBinding.downloadDeleteCheckbox.setTextColor(Color.parseColor("#FF333333"))
            mBinding.downloadDeleteCheckbox.setButtonDrawable(R.drawable.ic_download_list_delete)
            mBinding.downloadDeleteCheckbox.text =
              String.format(getString(R.string.download_delete_num), it)
            mBinding.downloadDeleteCheckbox.isEnabled = true
          } else {
            mBinding.downloadDeleteCheckbox.setTextColor(Color.parseColor("#FFCCCCCC"))
            mBinding.downloadDeleteCheckbox.setButtonDrawable(R.drawable.ic_download_list_delete_gray)
            mBinding.downloadDeleteCheckbox.text =
              String.format(getString(R.string.download_delete_num), it)
            mBinding.downloadDeleteCheckbox.isEnabled = false
          }
        }, 13)
      )
    )
    addDisposables(
      mBinding.selectAllGroup.clicks()
        .subscribe(AdsCallbackAdapter({
          // Tapping the group toggles select-all. Unchecking clears the whole selection. Checking
          // fills the adapter's selection by hand: every book id, positions 0 to size minus 1, and
          // the new count, which feeds back into the subscriber above.
          if (mBinding.selectAll.isChecked){
            mBinding.selectAll.isChecked = false
            mAdapter.clearSelection()
          }else{
            mBinding.selectAll.isChecked = true
            mAdapter.run {
              selectedIds.addAll(
                data.map {
                  it.bookId
                }
              )
              selectedPositions.addAll(
                0 until mAdapter.data.size
              )
              selectionHolder.publish(mAdapter.data.size)
              // The rows are redrawn in full because every row's checked state may have changed.
              notifyDataSetChanged()
            }
          }
        }, 12))
    )
    disposables.add(
      mViewModel.downloadListSubject.hide()
        .observeOn(AndroidSchedulers.mainThread()).doOnNext(RxFunctionAdapter({ it: List<app.model.BookDownload> ->
          if (it.isEmpty()) {
            mStateHelper.showEmptyRecommend()
            mBinding.toolbar.menu.getItem(0).isVisible = false
          } else {
            mAdapter.setNewData(it)
            mStateHelper.showContent()
            mBinding.toolbar.menu.getItem(0).isVisible = true
          }
        }, 13)).subscribe()
    )
    disposables.add(
      mViewModel.recommendSubject.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(FunctionAdapter({ it: app.model.Recommend? ->
          if (it==null) return@FunctionAdapter Unit
          // Fills the empty state with a three-column grid, using the recommendation's name as its
          // title.
          mStateHelper.setEmptyRecommend(getString(R.string.download_list_empty),it.name,GridLayoutManager(requireContext(), 3),mEmptyAdapter,
            BookDetailClickListener(this,it),SpacingItemDecoration())
          mEmptyAdapter.setNewData(it.data)
          // Starts one show timer per recommended book, passing its index as both positions, plus
          // one timer for the recommendation as a whole.
          it.data.forEachIndexed { index, data ->
            saViewModel.startOrCancelBookShowTimer(true,"download_list", ItemSensorData(data.id.toString(),index,index,recommendId = it.id.toString()))
          }
          saViewModel.startRecommendShowTimer(true,it.id.toString(),"download_list",0)
        },8))
    )
    addDisposables(
      mViewModel.toggleSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(BookDetailAdapter({
        mAdapter.clearSelection()
        mBinding.toolbar.menu.getItem(1).isVisible = false
        mBinding.toolbar.menu.getItem(0).isVisible = mAdapter.data.size != 0
        setSelectMode(false)
      },10)).subscribe()
    )
    addDisposables(
      mViewModel.scrollPositionSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(BookDetailRxAdapter({ it: Int ->
        mBinding.downloadList.scrollToPosition(it)
      },9)).subscribe()
    )
    addDisposables(
      mBinding.taskDelete.clicks().subscribe(
        BookDetailConsumer({
        // Without a selection the delete button does nothing.
        if (mAdapter.selectedIds.isNotEmpty()) {
          val dialog = NormalDialog.newInstance(
            getString(R.string.tips),
            getString(R.string.download_list_delete_desc),
            getString(R.string.cancel_cap),
            getString(R.string.delete_cap)
          )
          // Runs only when the user confirms. deleteBooks gets the full selection, including the
          // book the worker is downloading, while deleteChapter is called per remaining id.
          dialog.onPositive = {
            mViewModel.deleteBooks(mAdapter.selectedIds)
            if(mAdapter.selectedIds.contains(DownloadChaptersWorkerNovelCat.bookId)){
              // Marks the worker's state when its current book is among those being deleted.
              DownloadChaptersWorkerNovelCat.downloadState = 2
            }
            // the book the worker is currently downloading is left out here
            mAdapter.selectedIds.toHashSet().apply {
              remove(DownloadChaptersWorkerNovelCat.bookId)
            }.forEach {
              mViewModel.deleteChapter(it)
            }
          }
          dialog.show(childFragmentManager, null)
        }
      },11))
    )
  }

  /**
   * Switches the bottom selection bar and the adapter's edit mode together, and clears the
   * selection both when entering and when leaving.
   */
  fun setSelectMode(isSelect:Boolean) {
    mBinding.selectGroup.visibility = if (isSelect) View.VISIBLE else View.GONE
    mAdapter.editMode = isSelect
    mAdapter.clearSelection()
  }
}
