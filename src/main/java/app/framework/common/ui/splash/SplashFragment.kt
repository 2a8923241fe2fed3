/*
 * Shows a splash screen whose countdown ends by popping this fragment off the back stack and
 * emitting on the activity-scoped SplashViewModel's finishSubject. When the stored splash act is
 * inside its start and end window, the act's image is shown, the countdown grows to 5 seconds and
 * tapping the image opens the act's url. Time already spent on screen is kept in elapsedTime
 * across pause and resume, so a restarted countdown only runs for what is left. Back presses do
 * nothing while the fragment's lifecycle is at least started.
 */
package app.framework.common.ui.splash

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.login.LoginActivity
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import databinding.SplashFragBinding
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.util.InputMethodUtil
import imageloader.GlideApp
import route.ReportSubmitter
import org.json.JSONObject
import com.jakewharton.rxbinding3.view.clicks
import util.DensityUtil
import app.work.WorkScheduler

class SplashFragment : BaseFragment<SplashFragBinding>(), ScreenAutoTracker {

    /**
     * Scoped to the activity, so code holding the same activity's SplashViewModel sees the finish
     * signal emitted here.
     */
    private val viewModel: SplashViewModel by lazy {
        ViewModelProvider(requireActivity(), SplashViewModel.ViewModelFactory())
            .get(SplashViewModel::class.java)
    }

    private val handler = Handler(Looper.getMainLooper())

    private var countdownTimer: CountDownTimer? = null

    /**
     * 800 ms unless an active splash act raises it to 5000 ms.
     */
    private var duration = 800L
    /**
     * Stays empty when no act is active, which makes taps on the act image do nothing.
     */
    private var uri: String = ""

    private var resumeTime = 0L
    /**
     * Sum of on-screen time over earlier resume and pause pairs; it is subtracted from duration
     * each time the countdown is rebuilt.
     */
    private var elapsedTime = 0L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // do nothing.
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        countdownTimer?.cancel()
        // Example: resumed at 1000 ms and paused at 1300 ms adds 300, so with duration 800 the
        // next countdown runs 500 ms.
        elapsedTime += System.currentTimeMillis() - resumeTime
    }

    override fun onResume() {
        super.onResume()
        // The first resume only records the time, because onViewCreated has already started the
        // countdown; later resumes restart it with the remaining time.
        if (resumeTime == 0L) {
            resumeTime = System.currentTimeMillis()
        } else {
            resumeTime = System.currentTimeMillis()
            startCountdown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InputMethodUtil.hideSoftInput(view)
        // A store state of zero or below schedules the uuid login work; any positive state
        // schedules the advertising id report instead.
        if (RepositoryProvider.getStoreState() <= 0) {
            WorkScheduler.enqueueUuidLogin()
        } else {
            WorkScheduler.enqueueReportAdvertisingId()
        }
        val (_, splashAct) = RepositoryProvider.getActRepository().getActSplash()
        // startTime and endTime are multiplied by 1000 before the comparison with
        // System.currentTimeMillis.
        if (splashAct != null &&
            splashAct.startTime * 1000L < System.currentTimeMillis() &&
            splashAct.endTime * 1000L > System.currentTimeMillis()
        ) {
            uri = splashAct.url
            duration = 5000
            val window = requireContext().getSystemService(
                Context.WINDOW_SERVICE
            ) as WindowManager
            val point = Point()
            @Suppress("DEPRECATION")
            window.defaultDisplay.getRealSize(point)
            // Space left below a 16:9 area decides which logos fit
            val actLogoTv = point.y - point.x * 16 / 9 > DensityUtil.dpToPx(40f)
            // Example: a 1080 by 2340 display leaves 2340 minus 1920, which is 420 px; if dpToPx
            // gives 120 and 252 px, both logos stay visible.
            val actLogo = point.y - point.x * 16 / 9 > DensityUtil.dpToPx(84f)
            with(mBinding) {
                GlideApp.with(splashActive).load(splashAct.image)
                    .into(splashActive)
                AnalyticsHelper.trackSplashShow(uri)
                splashActiveView.visibility = View.VISIBLE
                splashActiveLogoTv.visibility =
                    if (actLogoTv) View.VISIBLE else View.GONE
                splashActiveLogoIv.visibility = if (actLogo) View.VISIBLE else View.GONE
                splashLogoTv.visibility = View.GONE
                splashLogo.visibility = View.GONE
                splashCountdown.visibility = View.VISIBLE
            }
        }

        startCountdown()

        disposables.addAll(
            mBinding.splashCountdown
                .clicks()
                .subscribe {
                    // Cancelling first stops further ticks, and the direct onFinish call then runs
                    // the normal finish path early.
                    countdownTimer?.cancel()
                    countdownTimer?.onFinish()
                },
            mBinding.splashActive
                .clicks()
                .subscribe {
                    if (uri.isNotEmpty()) {
                        // Cancelled so the timer cannot also pop the back stack and emit a second
                        // finish signal.
                        countdownTimer?.cancel()
                        parentFragmentManager.popBackStack()
                        viewModel.finishSubject.onNext(Any())
                        // When navigate returns false, the login screen opens as the fallback
                        // destination.
                        if (!ReportSubmitter().navigate(requireContext(), uri)) {
                            LoginActivity.start(requireContext())
                        }
                        AnalyticsHelper.trackSplashClick(uri)
                    }
                }
        )
    }

    private fun startCountdown() {
        // Adding 1 makes the label count down to 1, never 0; example: duration 5000 and elapsed
        // 1200 gives 3800 / 1000 + 1, which is 4.
        mBinding.countdownText.text = ((duration - elapsedTime) / 1000 + 1).toString()
        countdownTimer = object : CountDownTimer(duration - elapsedTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Skips label updates once the fragment is no longer attached to an activity.
                if (activity != null) {
                    mBinding.countdownText.text = (millisUntilFinished / 1000 + 1).toString()
                }
            }

            override fun onFinish() {
                // Disposing ends the click subscriptions, so taps after finishing reach no
                // handler.
                disposables.dispose()
                parentFragmentManager.popBackStack()
                viewModel.finishSubject.onNext(Any())
            }
        }
        countdownTimer?.start()
    }

    override fun getScreenUrl(): String {
        return "splash"
    }

    override fun getTrackProperties(): JSONObject {
        // The dollar sign is escaped so the key is the literal "$title", not a string template.
        return JSONObject().put("\$title", "splash")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SplashFragBinding {
        val view = inflater.inflate(R.layout.splash_frag, container, false)
        return SplashFragBinding.bind(view)
    }

    companion object {
    }
}
