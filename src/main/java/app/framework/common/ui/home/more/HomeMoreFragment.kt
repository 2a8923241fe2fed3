/*
 * Shows one recommendation list, chosen by the id given to newInstance, as a pull-to-refresh Epoxy
 * list under a toolbar titled from the loaded data. HomeMoreViewModel fetches the list and pushes
 * Resource values into its listSubject. onViewCreated subscribes on the main thread and switches
 * DefaultStateHelper between loading, content, empty and error. Each book row opens book details
 * or a tag list and reports clicks and on-screen time under the "recommend_more" source. The id
 * must be in the arguments before onAttach, because the view model is built lazily from mID.
 */
package app.framework.common.ui.home.more

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.ViewClickDispatcher
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.home.epoxy_models.loadMoreEndedItem
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.HomeMoreBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import errors.ErrorMessageFormatter
import group.deny.app.analytics.AnalyticsHelper
import io.reactivex.internal.functions.Functions
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import resource.ResourceState

class HomeMoreFragment : BaseFragment<HomeMoreBinding>(), ScreenAutoTracker {

  /**
   * Set in onAttach from the "tj_id" argument, or "" when that key is missing; it stays
   * uninitialized if the fragment has no arguments, so reading it then throws.
   */
  lateinit var mID: String

  val epoxyVisibilityTracker by lazy {
    EpoxyVisibilityTracker()
  }

  /**
   * Lazy, so it is first built in onViewCreated, after onAttach has set mID. The factory only runs
   * when the fragment-scoped provider has no instance yet, so a recreated view reuses the same
   * view model and id.
   */
  val mViewModel by lazy {
    ViewModelProvider(this, HomeMoreViewModel.Factory(mID)).get(HomeMoreViewModel::class.java)
  }
  private val saViewModel by lazy {
    ViewModelProvider(this, SensorsAnalyticsViewModel.Factory()).get(SensorsAnalyticsViewModel::class.java)
  }
  lateinit var mStateHelper: DefaultStateHelper

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeMoreBinding {
    return HomeMoreBinding.bind(
        inflater.inflate(R.layout.home_more_list_frag, container, false))
  }

  /**
   * Uses the same "recommend_more" name as getScreenUrl and the click and visibility reports
   * below.
   */
  override fun getTrackProperties(): JSONObject = JSONObject().put("\$title", "recommend_more")

  override fun onAttach(context: Context) {
    super.onAttach(context)
    arguments?.let {
      mID = it.getString("tj_id", "")
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // An item's visibility callback counts it as partly seen only once 75% of it is on screen,
    // which drives the show timer started in visibleChangeListener.
    epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
    epoxyVisibilityTracker.attach(mBinding.homeMoreList)

    mBinding.homeMoreList.apply {
      // Turns off item animations, so rows are not animated when the whole model list is rebuilt
      // on each successful load.
      itemAnimator = null
      layoutManager = LinearLayoutManager(requireContext())
      addItemDecoration(HomeMoreSpacingDecoration())
    }
    mStateHelper = DefaultStateHelper(mBinding.state)
        .apply {
          attachLifecycle(viewLifecycleOwner)
          setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
          setErrorState(getString(R.string.something_went_wrong),
              ActivityCenterClickListener(this@HomeMoreFragment, 5))
        }
    // A pull only re-issues the request; the spinner is stopped when the next Success or Error
    // item arrives.
    mBinding.refresh.setOnRefreshListener { mViewModel.requestMoreList() }
    mBinding.toolbar.setNavigationOnClickListener(ViewClickDispatcher(this, 8))

    // Render every list state emitted by the view model
    val list = (
        mViewModel.listSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())).subscribe(
        {
          val state = it.state
          when {
            state == ResourceState.Loading -> {
              mStateHelper.showLoading()
            }
            state == ResourceState.Success -> {
              mBinding.toolbar.title = it.data?.name
              mBinding.refresh.isRefreshing = false
              // A null data or an empty books list both count as empty.
              if (it.data?.books?.isNotEmpty() == true) {
                it.data?.let { recommend ->
                  mBinding.homeMoreList.withModels {
                    recommend.books.withIndex().forEach { book ->
                      bookMoreListItem {
                        id("bookMoreListItem ${book.value.id}")
                        book(book.value)
                        // Both indices take the book's position, so the third book reports 2 for
                        // each.
                        sensorData(ItemSensorData(
                            bookId = book.value.id.toString(),
                            indexInGroup = book.index,
                            indexInPage = book.index,
                            recommendId = mID))
                        listener { item, data ->
                          BookDetailActivity
                              .start(requireContext(), item.id.toString())
                          // When no sensor data is bound, both indices are reported as 0 and the
                          // recommend id as null.
                          AnalyticsHelper.reportBookClick(
                              data?.indexInGroup ?: 0,
                              data?.indexInPage ?: 0,
                              data?.recommendId,
                              "recommend_more",
                              item.id.toString())
                        }
                        itemClickListener { tagName ->
                          TagBookListActivity.navigateToTagBooks(
                              requireContext(), tag = tagName, sectionId = null)
                        }
                        visibleChangeListener { visible, _, sensorData ->
                          saViewModel.startOrCancelBookShowTimer(visible, "recommend_more", sensorData)
                        }
                      }
                    }
                    // Appended once after all books as an end-of-list marker, so a fixed id is
                    // enough.
                    loadMoreEndedItem {
                      id("loadMoreEndedItemModel")
                    }
                  }
                }
                mStateHelper.showContent()
              } else {
                mStateHelper.showEmpty()
              }
            }
            // The message is built from the error's code and message and set before showError, so
            // the error view shows the current failure.
            state is ResourceState.Error -> {
              mBinding.refresh.isRefreshing = false
              val text = ErrorMessageFormatter.format(requireContext(), state.code, state.message)
              mStateHelper.setErrorDesc(text)
              mStateHelper.showError()
            }
          }
        },
        Functions.ON_ERROR_MISSING,
        Functions.EMPTY_ACTION
    )
    // The base fragment's disposables own this subscription.
    disposables.add(list)
  }

  override fun onDestroyView() {
    // Detaches before super because the tracker belongs to the fragment and would otherwise keep
    // the destroyed list; onViewCreated attaches it again to the new view.
    epoxyVisibilityTracker.detach(mBinding.homeMoreList)
    super.onDestroyView()
  }

  override fun getScreenUrl(): String {
    return "recommend_more"
  }

  companion object {
    /**
     * Stores the id under "tj_id", the key onAttach reads.
     */
    fun newInstance(id: String) = HomeMoreFragment().apply {
      arguments = Bundle().apply { putString("tj_id", id) }
    }
  }
}
