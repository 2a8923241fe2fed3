/*
 * Runs the second step of email login, where the user types a five-character code for the address
 * passed in the arguments and the view model checks it. Text changes on the code field gate the
 * sign-in button, and a click hands the email and trimmed code to the view model. Two view-model
 * streams are observed on the main thread, one for success and one for error notices. On success
 * it tracks analytics, sends a local login broadcast and sets RESULT_OK, then either pops back and
 * runs onLoginSuccess in skip mode or finishes the activity. Every subscription goes into
 * mDisposables, and a one-minute countdown keeps the resend button disabled until it ends.
 */
package app.framework.common.ui.login.email

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.framework.common.BaseFragment
import app.framework.common.injection.RepositoryProvider
import app.ui.binding.EmailVerifyBinding
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import errors.ErrorMessageFormatter
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import group.deny.app.util.InputMethodUtil
import java.util.concurrent.TimeUnit
import kotlin.math.min
import route.ReportSubmitter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding3.widget.textChanges

class LoginEmailVerifyCodeFragment : BaseFragment<EmailVerifyBinding>() {

    companion object {

        /** The companion, under the name the dispatchers read. */

        @JvmField val companion = this
        /** The code screen for [email]; [showSkip] is the login screen's skip mode. */
        fun create(showSkip: Boolean, email: String): LoginEmailVerifyCodeFragment =
            LoginEmailVerifyCodeFragment().apply { arguments = androidx.core.os.bundleOf("show_skip" to showSkip, "EMAIL" to email) }
    }
    val mViewModel: EmailLoginViewModel by viewModels { EmailLoginViewModel.EmailLoginViewModelFactory() }
    /**
     * Analytics label for login events: the launching intent's data URI as text, or "other" when
     * the intent has none.
     */
    val source: String by lazy {
        requireActivity().intent.data?.toString() ?: "other"
    }

    /**
     * Defaults to false when the argument or the whole bundle is missing.
     */
    private val mShowSkip: Boolean by lazy {
        arguments?.getBoolean("show_skip", false) ?: false
    }
    val email: String by lazy {
        arguments?.getString("EMAIL", "") ?: ""
    }

    /**
     * Only called in skip mode, after a successful login has popped this fragment off the back
     * stack.
     */
    var onLoginSuccess: (() -> Unit)? = null

    /**
     * Runs for 60 seconds with one tick per second, keeping the resend button disabled and showing
     * the seconds left until onFinish re-enables it.
     */
    val countDownTimer = object : CountDownTimer(1000 * 60, 1000) {
        override fun onFinish() {
            // Skips the update once the fragment is detached, because the callbacks can still fire
            // after that.
            if (isDetached) return
            mBinding.resendButton.isEnabled = true
            mBinding.resendButton.text = getString(R.string.email_verify_resend_code)
        }

        @SuppressLint("StringFormatMatches")
        override fun onTick(millisUntilFinished: Long) {
            if (isDetached) return
            mBinding.resendButton.isEnabled = false
            // Rounds up and caps at 60: 59,400 ms left gives 59 + 1 = 60, and 58,999 ms gives 58 +
            // 1 = 59.
            mBinding.resendButton.text =
                getString(R.string.email_verify_resending_code, min(60L, (millisUntilFinished / 1000) + 1).toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so its callbacks no longer touch the binding of a destroyed view.
        countDownTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // focus the code field and show the keyboard once the page has settled
        val timer = Observable.timer(400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mBinding.editEmailCode.requestFocus()
                InputMethodUtil.setSoftInputVisible(mBinding.editEmailCode, true)
            }
            .subscribe()
        // Each resume adds a new delayed focus subscription to mDisposables alongside the
        // fragment's other subscriptions.
        mDisposables.add(timer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty listener makes the root clickable, so taps on blank space are consumed here
        // rather than passed to views underneath.
        mBinding.parentLayout.setOnClickListener {  }

        // In skip mode the back arrow is removed and the login menu is shown, and any item in that
        // menu finishes the whole activity.
        if (mShowSkip) {
            mBinding.toolbar.navigationIcon = null
            mBinding.toolbar.inflateMenu(R.menu.login_menu)
            mBinding.toolbar.setOnMenuItemClickListener {
                activity?.finish()
                true
            }
        }

        // 重新发送验证码
        mBinding.resendButton.paint.apply {
            // underline
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        countDownTimer.start()
        mBinding.resendButton.setOnClickListener { }
        // 导航栏返回
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        // 邮箱登录
        mBinding.signInButton.setOnClickListener {
            // The progress bar and the blocked button stay like this until the success or error
            // handler below restores them.
            mBinding.loginLoadingProgress.visibility = View.VISIBLE
            mBinding.signInButton.isClickable = false
            mViewModel.emailCodeLogin(email, mBinding.editEmailCode.editableText.toString().trim())
        }

        val emailLogin = mViewModel.loadingSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Each emission of loadingSubject is handled as a completed login.
                BookEventTracker.trackLoginSuccess()

                RepositoryProvider.getCurrentUser()?.let { user ->
                    AnalyticsHelper.setUserId(user.id.toString(), requireContext())
                }
                AnalyticsHelper.trackLogin("email", true, source, null)
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("elritix.intent.action.USER_LOGIN"))
                mBinding.signInButton.isClickable = true
                mBinding.loginLoadingProgress.visibility = View.GONE
                ToastUtils.show(requireContext(), getString(R.string.sign_in_successful))
                activity?.setResult(Activity.RESULT_OK)
                // When the activity was opened with a data URI, it is passed on for navigation
                // after login.
                requireActivity().intent.data?.let { data ->
                    ReportSubmitter().navigate(requireContext(), data.toString())
                }

                // In skip mode this fragment is popped to return to the previous screen. Otherwise
                // the activity finishes, and the result was already set above.
                if (mShowSkip) {
                    requireActivity().supportFragmentManager.popBackStack()
                    InputMethodUtil.setSoftInputVisible(mBinding.editEmailCode, false)
                    onLoginSuccess?.invoke()
                } else {
                    requireActivity().finish()
                }
            }
            .subscribe()
        mDisposables.add(emailLogin)

        // textChanges also emits the current text on subscribe, so an empty field starts with the
        // button disabled and at 0.26 alpha.
        val emailCode = mBinding.editEmailCode.textChanges()
            .doOnNext {
                mBinding.tvCodeErrorTips.isVisible = false
                mBinding.signInButton.isClickable = true
                // The button is enabled and fully opaque only when exactly five characters are
                // entered; a sixth character disables it again.
                mBinding.signInButton.alpha = if (it.length == 5) 1f else 0.26f
                mBinding.signInButton.isEnabled = it.length == 5
                // Under five characters, the red tint set by the error handler is reset to the
                // normal text colour.
                if (it.length < 5) {
                    mBinding.editEmailCode.setHighlightPaintColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_333333
                        )
                    )
                    mBinding.editEmailCode.setTextPaintColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_333333
                        )
                    )
                }
            }
            .subscribe()
        mDisposables.add(emailCode)

        val errorResult = mViewModel.eventSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { notice ->
                mBinding.loginLoadingProgress.visibility = View.GONE
                mBinding.signInButton.isClickable = true
                // Only this code shows the inline error tip and turns the code field red. Every
                // error also shows a toast.
                if (notice.code == 9064) {
                    mBinding.tvCodeErrorTips.isVisible = true
                    mBinding.editEmailCode.setHighlightPaintColor(Color.parseColor("#FFFF6666"))
                    mBinding.editEmailCode.setTextPaintColor(Color.parseColor("#FFFF6666"))
                }
                ToastUtils.show(
                    requireContext(),
                    ErrorMessageFormatter.format(requireContext(), notice.code, notice.desc)
                )
                // Codes -1 and -2 are tagged "n~", and every other code is tagged "s~", so 9064
                // becomes "s~9064".
                val errorCode =
                    when (notice.code) {
                        -1 -> "n~${notice.code}"
                        -2 -> "n~${notice.code}"
                        else -> "s~${notice.code}"
                    }
                AnalyticsHelper.trackLogin("email", false, source, errorCode)
            }
            .subscribe()
        mDisposables.add(errorResult)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EmailVerifyBinding {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        return EmailVerifyBinding.bind(inflater.inflate(R.layout.fragment_login_email_verify_email, container, false))
    }
}
