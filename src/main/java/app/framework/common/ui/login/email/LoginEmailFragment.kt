/*
 * Collects an email address and starts email-code login. The continue button is enabled only for
 * input that AppUtils.isValidEmail accepts. View events go to listener objects, and the fragment
 * subscribes to two view-model subjects. A stateSubject notice opens the verify-code fragment on
 * top of this one. An eventSubject notice either marks the field as unbound (code 9066) or shows a
 * toast. Every Rx subscription is added to disposables.
 */
package app.framework.common.ui.login.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import app.framework.common.AppCallbacks
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.ClickHandler
import app.framework.common.ui.bookdetail.topfans.ViewClickListener
import app.framework.common.ui.home.tag.TagClickListener
import s1.ClickDispatcher
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import app.ui.binding.EmailLoginBinding
import errors.ErrorMessageFormatter
import group.deny.app.util.InputMethodUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import app.model.Notice
import com.jakewharton.rxbinding3.widget.textChanges
import app.util.AppUtils

@Suppress("DEPRECATION")
class LoginEmailFragment : BaseFragment<EmailLoginBinding>() {

    /**
     * Called, if set, when the verify-code fragment opened by sendCodeSuccess reports login
     * success; when null, that callback does nothing.
     */
    var onVerifyBack: (() -> Unit)? = null

    val mViewModel: EmailLoginViewModel by viewModels {
        EmailLoginViewModel.EmailLoginViewModelFactory()
    }

    /**
     * Read once from the arguments; missing arguments or a missing key give false. It also passes
     * to the verify-code fragment.
     */
    private val mShowSkip by lazy {
        arguments?.getBoolean("show_skip", false) ?: false
    }

    companion object {
        const val classInitTrigger = 0
        const val initMarker = 0
        const val DEFAULT_CODE = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EmailLoginBinding {
        return EmailLoginBinding.bind(
            inflater.inflate(
                R.layout.fragment_login_email,
                container,
                false
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Waits 400 ms, then focuses the field and raises the keyboard. The timer fires off the
        // main thread, so observeOn is needed before touching views. Each resume adds another
        // timer.
        disposables.add(
            Observable.timer(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mBinding.editEmail.requestFocus()
                    InputMethodUtil.setSoftInputVisible(mBinding.editEmail, true)
                }.subscribe()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.contentLayout.setOnClickListener(TagClickListener.LOGIN_INSTANCE)
        if (mShowSkip) {
            mBinding.toolbar.navigationIcon = null
            mBinding.toolbar.inflateMenu(R.menu.login_menu)
            mBinding.toolbar.setOnMenuItemClickListener(AppCallbacks(this))
        }
        mBinding.toolbar.setNavigationOnClickListener(ViewClickListener(this, 11))
        mBinding.clearText.setOnClickListener(ClickDispatcher(this, 16))
        mBinding.continueButton.setOnClickListener(
            ClickHandler(
                this,
                8
            )
        )

        // hide() exposes only the observable side of the subject. Items move to the main thread
        // because the forwarders may push them from another thread.
        disposables.add(
            mViewModel.stateSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { sendCodeSuccess(it) }.subscribe()
        )

        // textChanges emits the current text on subscribe, so the button and icons are set before
        // any typing.
        disposables.add(
            mBinding.editEmail
                .run { this.textChanges() }
                .doOnNext { emailInputChanged(it) }.subscribe()
        )


        disposables.add(
            mViewModel.eventSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { sendCodeError(it) }.subscribe()
        )
    }

    private fun sendCodeSuccess(value: Notice) {
        ToastUtils.show(requireContext(), "Code success")
        mBinding.loginLoadingProgress.visibility = View.GONE
        mBinding.continueButton.isClickable = true
        // Adds the verify-code fragment over the activity content instead of replacing this one.
        // The back-stack entry makes Back return here. It receives the current value of email.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .add(android.R.id.content, LoginEmailVerifyCodeFragment.create(mShowSkip, email).apply {
                onLoginSuccess = { this@LoginEmailFragment.onVerifyBack?.invoke() }
            }, "LoginEmailVerifyCodeFragment")
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .addToBackStack("LoginEmailVerifyCodeFragment")
            .commit()
    }


    @JvmField
    var email: String = ""
    /**
     * Also clears the 9066 error styling set by sendCodeError, so editing removes that warning.
     * Input that isValidEmail accepts gets the primary background and an enabled button. Empty
     * input also hides the clear icon and shows the unfocused field icon.
     */
    private fun emailInputChanged(value: CharSequence) {
        mBinding.clearText.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        mBinding.continueButton.setBackgroundResource(
            if (AppUtils.isValidEmail(value)) {
                R.drawable.bg_btn_primary
            } else {
                R.drawable.bg_email_btn_disable
            }
        )
        mBinding.continueButton.isEnabled = AppUtils.isValidEmail(value)
        mBinding.tvEmailNotBindTips.visibility = View.INVISIBLE
        mBinding.emailContainer.setBackgroundResource(R.drawable.bg_email_address)
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            if (value.isNotEmpty()) {
                R.drawable.ic_login_email_address_focused
            } else {
                R.drawable.ic_login_email_address
            }
        )
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // intrinsic size first; otherwise it could draw at zero size.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            mBinding.editEmail.setCompoundDrawables(drawable, null, null, null)
        }
    }


    private fun sendCodeError(value: Notice) {
        // Resets the loading state the same way sendCodeSuccess does, so the button works again.
        mBinding.loginLoadingProgress.visibility = View.GONE
        mBinding.continueButton.isClickable = true
        // 9066: the email is not bound to an account
        if (value.code == 9066) {
            mBinding.tvEmailNotBindTips.visibility = View.VISIBLE
            mBinding.emailContainer.setBackgroundResource(R.drawable.bg_email_address_error)
        } else {
            ToastUtils.show(
                requireContext(),
                ErrorMessageFormatter.format(requireContext(), value.code, value.desc)
            )
        }
    }
}
