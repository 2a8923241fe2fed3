/*
 * Drives a sign-in screen that offers social sign-in buttons and an email entry, and reports each
 * outcome to analytics. A button click asks the sign-in manager for a provider token. On success,
 * the token is handed to the view model, whose loginResult stream moves the loading dialog through
 * its loading, success and error states. A second view model stream, historyUsers, switches the
 * greeting text depending on whether any earlier users are known. Both subscriptions live in
 * compositeDisposable from setup in onViewCreated until onDestroyView clears them.
 */
package app.framework.common.ui.login

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseFragment
import app.framework.common.ui.login.email.LoginEmailFragment
import app.ui.binding.LoginBinding
import com.bumptech.glide.Glide
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import dialog.LoadingDialog
import errors.ErrorMessageFormatter
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import group.deny.app.util.RichTextParser
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthType
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import route.ReportSubmitter
import resource.ResourceState
import app.framework.common.injection.RepositoryProvider
import splash.FadeManager

class LoginFragment : BaseFragment<LoginBinding>(), ScreenAutoTracker {

    lateinit var mLoadingDialog: LoadingDialog

    /**
     * Scoped to this fragment and created lazily with the plain no-argument factory, so the view
     * model survives configuration changes for as long as the fragment does.
     */
    private val mViewModel: SocialLoginViewModel
            by lazy {
                ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
                        .get(SocialLoginViewModel::class.java)
            }

    /**
     * Lazy, so the client ids are read from resources only on first use; the first use is in
     * onViewCreated, where the fragment is attached and getString can resolve them.
     */
    val mAuthManager: AuthManager by lazy {
        AuthManager(
            childFragmentManager,
            AuthManager.Builder(childFragmentManager).also {
                it.googleClientId = getString(R.string.google_client_id)
                it.lineChannelId = getString(R.string.line_channel_id)
            }
        )
    }

    /**
     * False when the fragment has no arguments or no "show_skip" entry; it also decides how the
     * screen leaves after success and is passed on to the email screen.
     */
    private val mShowSkip by lazy { arguments?.getBoolean("show_skip", false) ?: false }
    /**
     * Read from the host activity's intent; a missing extra becomes "", which the success path
     * treats as blank and skips navigation.
     */
    private val loginUri by lazy {
        requireActivity().intent.getStringExtra("login_uri") ?: ""
    }
    private val source by lazy {
        requireActivity().intent.getStringExtra("source_page") ?: "other"
    }

    override fun onDestroyView() {
        // Disposing before super stops both stream callbacks from touching mBinding or the dialog
        // after the view is gone.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty listener still makes the root clickable, so taps on blank areas stop here
        // instead of reaching views beneath the fragment.
        mBinding.root.setOnClickListener {
        }
        FadeManager.initSplash(requireContext())

        mBinding.groupGoogle.visibility = View.VISIBLE
        mBinding.groupLine.visibility = View.GONE

        mLoadingDialog = LoadingDialog(requireContext())

        // The hint's plain text is re-parsed into spans; LinkMovementMethod is needed for the
        // clickable spans to react to taps.
        val str = mBinding.loginHint.text.toString()
        val parser = RichTextParser(str)
        parser.parse()
        parser.listener = LoginFragmentLinkHandler(this)
        mBinding.loginHint.movementMethod = LinkMovementMethod.getInstance()
        mBinding.loginHint.text = parser.toSpannable(requireContext(), 0)

        // In skip mode the back arrow is removed and a menu close item finishes the activity
        // instead; the navigation listener below then has no icon to receive taps.
        if (mShowSkip) {
            mBinding.toolbar.navigationIcon = null
            mBinding.toolbar.inflateMenu(R.menu.login_menu)
            mBinding.toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.close -> activity?.finish()
                }
                true
            }
        }
        mBinding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        mBinding.loginFacebook.setOnClickListener {
            mAuthManager.login(AuthType.AUTH_TYPE_FACEBOOK)
            AnalyticsHelper.logLoginAttempt("facebook", "")
        }
        mBinding.loginLine.setOnClickListener {
            mAuthManager.login(AuthType.AUTH_TYPE_LINE)
            AnalyticsHelper.logLoginAttempt("line", "")
        }
        mBinding.loginGoogle.setOnClickListener {
            mAuthManager.login(AuthType.AUTH_TYPE_GOOGLE)
            AnalyticsHelper.logLoginAttempt("google", "")
        }
        mBinding.loginEmail.setOnClickListener {
            openEmailLogin(it)
        }

        // Loading shows the dialog; Success and Error both dismiss it, so the dialog never stays
        // up once the view model reports an outcome.
        val result = mViewModel
                .loginResult
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { res ->
                    when (val state = res.state) {
                        ResourceState.Loading -> {
                            mLoadingDialog.message = getString(R.string.sign_in_signing)
                            mLoadingDialog.show()
                        }
                        ResourceState.Success -> {
                            mLoadingDialog.dismiss()
                            ToastUtils.show(requireContext(), getString(R.string.sign_in_successful))
                            BookEventTracker.logRegistration()
                            RepositoryProvider.getCurrentUser()?.run {
                                AnalyticsHelper.identifyUser(id)
                            }
                            // The first value chooses between logging a new registration (true)
                            // and a login (false); the second is the method name given to
                            // analytics.
                            res.data?.run {
                                if (first) {
                                    AnalyticsHelper.logRegistration(second)
                                } else {
                                    AnalyticsHelper.logLogin(second, true, source, null)
                                }
                            }

                            Glide.with(requireContext())
                            // The result is set before leaving, so the caller sees RESULT_OK once
                            // the activity finishes.
                            requireActivity().setResult(Activity.RESULT_OK)
                            if (loginUri.isNotBlank()) {
                                ReportSubmitter().run {
                                    navigate(requireContext(), loginUri, source)
                                }
                            }
                            // A skip-mode screen sits on the back stack and is popped; otherwise
                            // back is pressed, which leaves the screen.
                            if (mShowSkip) {
                                requireActivity().supportFragmentManager.popBackStack()
                            } else {
                                requireActivity().onBackPressed()
                            }
                        }
                        is ResourceState.Error -> {
                            mLoadingDialog.dismiss()
                            val errMsg = ErrorMessageFormatter
                                    .format(requireContext(), state.code, state.message)
                            ToastUtils.show(requireContext(), errMsg)

                            // Codes -2 and -1 get an "n~" prefix and all others "s~"; for example
                            // code -1 gives "n~-1" and code 500 gives "s~500".
                            val reason = when (state.code) {
                                -2, -1 -> "n~${state.code}"
                                else -> "s~${state.code}"
                            }
                            res.data?.run {
                                AnalyticsHelper.logLogin(second, false, source, reason)
                            }
                        }
                        else -> {
                        }
                    }
                }
                .subscribe()

        compositeDisposable.add(result)

        val historyUsers = mViewModel
                .historyUsers
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // An empty list shows the plain greeting; otherwise the sign-in title is shown
                    // and an icon is picked from the first user's lastLoginType.
                    if (it.isEmpty()) {
                        mBinding.loginDes.setText(R.string.login_hi)
                    } else {
                        mBinding.loginDes.setText(R.string.sign_in_title)
                        // 2 maps to the line icon, 3 to google, 4 to facebook, 6 to email, and any
                        // other value falls back to the google icon.
                        val loginHistoryDrawable = when (it[0].lastLoginType) {
                            2 -> ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_login_history_line
                            )
                            3 -> ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_login_history_google
                            )
                            4 -> ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_login_history_facebook
                            )
                            6 -> ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_login_history_email
                            )
                            else -> ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_login_history_google
                            )
                        }
                        loginHistoryDrawable?.setBounds(
                                0,
                                0,
                                loginHistoryDrawable.minimumWidth,
                                loginHistoryDrawable.minimumHeight
                        )
                    }
                }
                .subscribe()

        compositeDisposable.add(historyUsers)

        // A cancelled or failed provider flow logs a failed login with the reason "t~" plus the
        // provider's code, for example "t~3".
        mAuthManager.onCanceled = { authCode, authType ->
            mLoadingDialog.dismiss()
            AnalyticsHelper.logLogin(authType.authTypeName(), false, source, "t~$authCode")
        }
        mAuthManager.onFailed = { authCode, authType ->
            mLoadingDialog.dismiss()
            ToastUtils.show(requireContext(), getString(R.string.sign_in_failed))
            AnalyticsHelper.logLogin(authType.authTypeName(), false, source, "t~$authCode")
        }
        // A token map without a "token" key passes "" to the view model. Any provider not listed
        // here, such as twitter, gets no login call.
        mAuthManager.onSucceed = { token, authType ->
            when (authType) {
                AuthType.AUTH_TYPE_FACEBOOK -> {
                    mViewModel.doFacebookLogin(token["token"] ?: "")
                }
                AuthType.AUTH_TYPE_LINE -> {
                    mViewModel.doLineLogin(token["token"] ?: "")
                }
                AuthType.AUTH_TYPE_GOOGLE -> {
                    mViewModel.doGoogleLogin(token["token"] ?: "")
                }
                else -> {
                }
            }
        }
    }

    /**
     * Gives the provider name used in analytics, matching the literals sent by the button
     * handlers.
     */
    private fun AuthType.authTypeName(): String = when (this) {
        AuthType.AUTH_TYPE_GOOGLE -> "google"
        AuthType.AUTH_TYPE_FACEBOOK -> "facebook"
        AuthType.AUTH_TYPE_LINE -> "line"
        AuthType.AUTH_TYPE_TWITTER -> "twitter"
    }

    private fun openEmailLogin(view: View?) {
        // The email screen is added on top of the activity's content view rather than replacing
        // this fragment, and it goes on the back stack so back removes it.
        val fragment = requireActivity().supportFragmentManager
        fragment.beginTransaction().add(
                android.R.id.content,
                LoginEmailFragment()
                        .apply {
                            arguments = bundleOf("show_skip" to mShowSkip)
                            // After verification, the callback pops the email screen off the back
                            // stack and records a registration.
                            onVerifyBack = {
                                requireActivity()
                                        .supportFragmentManager
                                        .popBackStack()
                                BookEventTracker.logRegistration()
                            }
                        },
                "LoginEmailFragment"
        )
                .addToBackStack("LoginEmailFragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginBinding {
        // The view is inflated without being attached, because the fragment manager adds it to the
        // container itself.
        return LoginBinding.bind(inflater.inflate(R.layout.login_frag, container, false))
    }

    override fun getScreenUrl(): String {
        return "login"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            // The escaped dollar keeps "$title" as a literal property key instead of a string
            // template.
            put("\$title", "login")
        }
    }


    companion object {
        /** A static marker the Java listeners read. */
        const val DEFAULT_CODE = 0

        /** The static form the email-login click (ClickDispatcher kind 15) calls. */
        @JvmStatic
        fun openEmailLogin(fragment: LoginFragment, view: View?) = fragment.openEmailLogin(view)
    }

    /** The sign-in manager under the name DialogClickDispatcher (kind 13) reads. */
    val authManager get() = mAuthManager
}
