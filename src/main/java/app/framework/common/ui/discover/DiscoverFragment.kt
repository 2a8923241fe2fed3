/*
 * Builds the discover screen: a tab strip and a ViewPager2 of channel pages, plus search, message
 * and language buttons and a popup-act dialog. Subscriptions to the activity-scoped MainViewModel
 * and the fragment-scoped PopupActViewModel are set up in onViewCreated before the fetches that
 * feed them are started, so no emission is missed. The same MainViewModel keeps the last viewed
 * channel id, written in onDestroyView. onResume may show a tip asking the user to enable
 * notifications.
 */
package app.framework.common.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.dialog.NoticeTipsDialog
import app.framework.common.ui.language.dialog.LanguageSelectDialog
import app.framework.common.ui.search.SearchActivity
import androidx.core.app.NotificationManagerCompat
import app.framework.common.ui.main.MainViewModel
import app.service.channel
import app.framework.common.ui.message.NotificationActivity
import com.facebook.appevents.AppEventsLogger
import com.noveldawn.app.R
import databinding.DiscoverFragBinding
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import group.deny.app.util.InputMethodUtil
import indicator.ViewPagerIndicatorListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.LambdaObserver
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.support.AppHelper
import app.util.AppUtils

class DiscoverFragment : BaseFragment<DiscoverFragBinding>() {
  companion object {
      /** Read by the dispatchers before they run; it holds nothing. */
      const val CLASS_INIT = 0
    const val defaultIndex = 0

    /** The message button's action (sign-in first, source "home"), as the shared click dispatcher calls it. */
    @JvmStatic
    fun onHomeClick(fragment: DiscoverFragment, view: View) {
      // Runs the listener set in onViewCreated, so it has an effect only once the view has been
      // created.
      fragment.mBinding.messageImage.performClick()
    }
  }

  override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): DiscoverFragBinding {
    return DiscoverFragBinding.bind(inflater.inflate(R.layout.discover_frag, group, false))
  }

  /**
   * Created once and kept; later channel lists are swapped into it instead of building a new
   * adapter.
   */
  val featureAdapter by lazy {
    DiscoverPagerAdapter(childFragmentManager, lifecycle)
  }

  val mActViewModel: PopupActViewModel by lazy {
    ViewModelProvider(this, PopupActViewModel.Factory()).get(
      PopupActViewModel::class.java
    )
  }

  /**
   * Scoped to the activity, so the channel list and selected position are shared with the
   * activity's other screens.
   */
  val mMainViewModel: MainViewModel by lazy {
    ViewModelProvider(requireActivity(), MainViewModel.Factory()).get(MainViewModel::class.java)
  }

  override fun onDestroyView() {
    // Stores the id of the page on screen, falling back to "home" when no channels have arrived or
    // the index is past the list; e.g. currentItem 2 of three channels stores the third channel's
    // id.
    mMainViewModel.accountManager.channel = mMainViewModel
      .channelsSubject.value?.get(mBinding.mainTypePager.currentItem)?.channelId ?: "home"
    super.onDestroyView()
    popupDisposable?.dispose()
  }

  /**
   * Kept apart from disposables so the act subscription can cancel itself after its first
   * emission.
   */
  var popupDisposable: LambdaObserver<*>? = null
  /**
   * Kept so the previous callback can be unregistered when the pager is rebuilt; otherwise
   * callbacks would pile up.
   */
  private var pageIndicatorListener: ViewPagerIndicatorListener? = null
  override fun onResume() {
    super.onResume()
    // The tip appears only when all three hold: today is not the install day, the getSyncCount
    // value is more than a day in the past, and notifications are off.
    if (!AppUtils.isSameDayGmt8(
        InputMethodUtil.getInstallTime(requireActivity().applicationContext),
        System.currentTimeMillis()
      )
    ) {
      if (mMainViewModel.accountManager.getSyncCount() + TimeUnit.DAYS.toMillis(1) < System.currentTimeMillis()) {
        if (!NotificationManagerCompat.from(requireActivity().applicationContext).areNotificationsEnabled()) {
          val notificationTipsDialog = NoticeTipsDialog()
          notificationTipsDialog.show(childFragmentManager, "NoticeTipsDialog")
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val supportLanguage = requireContext().resources.getStringArray(R.array.language_select_items)
    // The button is hidden when the language list has a single entry.
    mBinding.imgMainLanguage.visibility = if (supportLanguage.size > 1) View.VISIBLE else View.GONE

    mBinding.searchImage.setOnClickListener {
      SearchActivity.start(requireActivity())
      AppEventsLogger.newLogger(requireContext()).logEvent("search", bundleOf("position" to "main"))
    }
    mBinding.messageImage.setOnClickListener {
      requireLoginThenRun(source = "home") {
        NotificationActivity.start(requireContext(), 2)
        BookEventTracker.mFbLogger.logEvent(
          "featured_notification_click",
          bundleOf("position" to "featured")
        )
        BookEventTracker.mAnalytics.featuredNotificationClick()
      }
    }
    mBinding.imgMainLanguage.setOnClickListener {
      val languageDialog = LanguageSelectDialog()
      languageDialog.show(childFragmentManager, "language")
    }

    // Only position 1 forces the app bar open; any other value, null included, leaves it as it is.
    fun updateAppbar(pos: Int?) {
      if (pos == 1) {
        mBinding.appBar.setExpanded(true)
      }
    }

    mMainViewModel.selectedPositionObservable
      .throttleLast(1000, TimeUnit.MICROSECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        updateAppbar(it)
      }.let {
        disposables.add(it)
      }
    mMainViewModel.userBadgeObservable.observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        it.message?.run {
          if (show) {
            // The badge is capped: 5 shows "5", while 99 and 120 both show "99+". INVISIBLE keeps
            // the badge's space in the layout.
            mBinding.imgMainMessageRedDot.text = if (unreadNum >= 99) {
              "99+"
            } else {
              "$unreadNum"
            }
            mBinding.imgMainMessageRedDot.visibility = View.VISIBLE
          } else {
            mBinding.imgMainMessageRedDot.visibility = View.INVISIBLE
          }
        }
      }.let { disposables.add(it) }

    mMainViewModel.channelsSubject.hide()
      .throttleLast(1000, TimeUnit.MICROSECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        // Renames the home channel inside the emitted list, before the comparison below, so the
        // new name is part of what gets compared.
        val homeChannel = it.firstOrNull { it.channelId == "home" }
        homeChannel?.name = getString(R.string.main_nav_featured)
        // The pager is rebuilt only when the list differs, so an equal list emitted again does not
        // reset the current page.
        if (featureAdapter.channels != it) {
          featureAdapter.channels = it
          featureAdapter.notifyDataSetChanged()
          mBinding.mainTypeTab.setNavigator(
            CommonNavigator(requireContext()).apply {
              adapter = DiscoverTabAdapter(this@DiscoverFragment)
              leftPadding = AppHelper.convertToInt(4)
            }
          )
          mBinding.mainTypePager.setOffscreenPageLimit(1)
          pageIndicatorListener?.let { mBinding.mainTypePager.unregisterOnPageChangeCallback(it) }
          pageIndicatorListener = ViewPagerIndicatorListener(mBinding.mainTypeTab)
          mBinding.mainTypePager.registerOnPageChangeCallback(pageIndicatorListener!!)
          mBinding.mainTypePager.adapter = featureAdapter

          // set default position
          mBinding.mainTypePager.setCurrentItem(mMainViewModel.getRealDiscoverChannelPosition(), false)
        }
      }.let { disposables.add(it) }

    mActViewModel.actsSubject.hide().observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        // stop listening once a popup arrives
        if (popupDisposable != null) {
          popupDisposable?.dispose()
        }
        // The subscription is already disposed here, so an act that arrives while the fragment is
        // not resumed is not shown, and no later act arrives.
        if (isResumed) {
          val eventId = "${it.id}"
          BookEventTracker.mFbLogger.logEvent(
            "event_dialog_show", bundleOf(
              "position" to "main",
              "event_id" to eventId
            )
          )
          PopupActDialogFragment().run {
            mPopupAct = it
            show(
              this@DiscoverFragment.parentFragmentManager,
              "popup_act"
            )
          }
          // displayTime is stored in seconds, from milliseconds divided by 1000.
          mActViewModel.actRepository.savePopupAct(
            it.copy(displayTime = System.currentTimeMillis() / 1000)
          )
        }
      }.let {
        // A subscribe call given a lambda returns a LambdaObserver, which this cast relies on.
        popupDisposable = it as LambdaObserver<*>
        disposables.add(it)
      }

    val user = RepositoryProvider.getCurrentUser()
    val actType = if (user != null) {
      // regTime is in seconds, hence the *1000. A signed-in user registered within a week gets 1
      // and an older account gets 2.
      if (AppUtils.isWithinWeek(user.regTime * 1000L)) 1 else 2
    } else {
      val installTime = InputMethodUtil.getInstallTime(requireContext())
      // A guest gets 1 within a week of install, else 0.
      if (AppUtils.isWithinWeek(installTime)) 1 else 0
    }
    // Started after all subscriptions above exist, so their first results reach them.
    mActViewModel.addActsObserver(actType)
    mMainViewModel.fetchDiscoverChannel()
  }
}
