/*
 * Runs a three-step flow on one screen: entering an email, entering a five-character emailed code,
 * then setting a new password. The activity-scoped view model's emailState LiveData decides which
 * of the three included panels is visible. Rx subjects from the view model report send, verify and
 * set-password results, which move the state forward or close the activity. Verify and
 * set-password taps show a progress view and make their button unclickable, and the matching
 * success or error callback undoes both. The email, the typed code and resetType are held in
 * fields and passed to each later view-model call, so the code accepted at the verify step is the
 * one sent with the new password.
 */
package app.framework.common.ui.settings.email.resetpwd

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.settings.email.EmailBaseFragment
import app.framework.common.ui.settings.email.EmailState
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import app.ui.binding.AccountVerifyBinding
import app.ui.binding.BindEmailBinding3
import app.ui.binding.EmailVerifyCodeBinding
import app.ui.binding.SetPasswordBinding
import errors.ErrorMessageFormatter
import kotlin.math.min
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding3.widget.textChanges
import app.util.AppUtils
import s1.ClickDispatcher

/**
 * The fragment's Rx subscriptions go into the base class's disposables, and the resend timer is
 * cancelled in onDestroyView.
 */
class ResetPwdFragment : EmailBaseFragment<AccountVerifyBinding>() {

    val viewModel by lazy {
        // The view model is scoped to the activity, so it outlives this view and is shared with
        // anything else in the same activity that asks for it.
        ViewModelProvider(requireActivity(), ResetPwdViewModel.ViewModelFactory()).get(
            ResetPwdViewModel::class.java
        )
    }

    lateinit var mInputEmailRoot: BindEmailBinding3
    private lateinit var mVerifyCodeRoot: EmailVerifyCodeBinding
    lateinit var mSetPwdRoot: SetPasswordBinding

    /**
     * Filled from userInfoSubject rather than from the typed text, then reused by resend, verify
     * and set-password calls.
     */
    var email = ""
    /**
     * Holds AppUtils.getPrefixBeforeAt of the user's email, which is shown in the verify-code
     * description.
     */
    @JvmField
    var maskedEmail = ""
    /**
     * Only "reset_pass" starts the timer when the verify panel opens, and "reset_email" sends
     * verification to verifyEmailCodeFromChangEmail instead.
     */
    var resetType = "reset_pass"
    /**
     * Saved on the verify tap and sent again with the new password in setEmailPass.
     */
    private var verifyCode = ""

    /**
     * Runs for 30 seconds with a tick each second, keeping resend disabled until onFinish.
     */
    val resendTimer: CountDownTimer = object : CountDownTimer(30000L, 1000L) {
        @SuppressLint("StringFormatMatches")
        override fun onTick(millisUntilFinished: Long) {
            // Views are left alone once the fragment is detached.
            if (isDetached) {
                return
            }
            mVerifyCodeRoot.resendButton.isEnabled = false
            // The shown count rounds up and is capped at 30: at 29,400 ms left, 29 + 1 gives 30,
            // and at 500 ms left, 0 + 1 gives 1.
            mVerifyCodeRoot.resendButton.text = getString(
                R.string.email_verify_code_resend_holder,
                min(30L, millisUntilFinished / 1000 + 1L).toString()
            )
        }

        override fun onFinish() {
            if (isDetached) {
                return
            }
            mVerifyCodeRoot.resendButton.isEnabled = true
            mVerifyCodeRoot.resendButton.text = getString(R.string.email_verify_code_resend)
        }
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AccountVerifyBinding {
        // The layout is inflated without being attached, and the container is only used for layout
        // params.
        return AccountVerifyBinding.bind(
            inflater.inflate(R.layout.fragment_reset_pwd, container, false)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sub-bindings must be set before the observers below touch them.
        mInputEmailRoot = mBinding.inputMail
        mVerifyCodeRoot = mBinding.verifyCode
        mSetPwdRoot = mBinding.setPassword
        mBinding.toolbar.setNavigationOnClickListener(activityFinish())
        // Assigning flags replaces every paint flag, which clears anti-aliasing, so the next line
        // turns it back on.
        mVerifyCodeRoot.resendButton.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mVerifyCodeRoot.resendButton.paint.isAntiAlias = true
        mVerifyCodeRoot.resendButton.setOnClickListener(resendListener())
        // Send code checks the typed address against the account's before a code is sent.
        mInputEmailRoot.sendCodeButton.setOnClickListener(ClickDispatcher(this, 24))

        // This is the start state until the LiveData delivers a value.
        mInputEmailRoot.root.visibility = View.VISIBLE
        mVerifyCodeRoot.root.visibility = View.GONE
        mSetPwdRoot.root.visibility = View.GONE

        // LiveData delivers its current value to a new observer, so a recreated view reopens the
        // panel the flow had reached. Each branch also clears that panel's input.
        viewModel.emailState.observe(viewLifecycleOwner, { state ->
            if (state == EmailState.INPUT_EMAIL) {
                mInputEmailRoot.root.visibility = View.VISIBLE
                mVerifyCodeRoot.root.visibility = View.GONE
                mSetPwdRoot.root.visibility = View.GONE
                mInputEmailRoot.clearText.visibility = View.GONE
                mInputEmailRoot.editEmail.setText("")
            } else if (state == EmailState.VERIFY_CODE) {
                mInputEmailRoot.root.visibility = View.GONE
                mVerifyCodeRoot.root.visibility = View.VISIBLE
                mSetPwdRoot.root.visibility = View.GONE
                mVerifyCodeRoot.codeField.setHighlightPaintColor(resources.getColor(R.color.pinFieldLibraryAccent))
                mVerifyCodeRoot.codeField.setTextPaintColor(resources.getColor(R.color.pinFieldLibraryAccent))
                mVerifyCodeRoot.codeField.setText("")
                mVerifyCodeRoot.description.text =
                    getString(R.string.email_verify_code_desc, maskedEmail)
                // The listener is set again on each entry, replacing the old one.
                mVerifyCodeRoot.continueButton.setOnClickListener { onVerifyClick(it) }
                if (resetType == "reset_pass") {
                    resendTimer.start()
                }
            } else if (state == EmailState.IDLE) {
                // IDLE ends the flow by closing the whole activity.
                requireActivity().finish()
            } else {
                // Every other state, SET_PWD among them, shows the password panel.
                mInputEmailRoot.root.visibility = View.GONE
                mVerifyCodeRoot.root.visibility = View.GONE
                mSetPwdRoot.root.visibility = View.VISIBLE
                mSetPwdRoot.passwordContainer.setBackgroundResource(R.drawable.bg_email_edit_normal)
                mSetPwdRoot.passwordInput.setText("")
                mSetPwdRoot.completeButton.setOnClickListener { onSetPwdClick(it) }
            }
        })

        viewModel.userInfoSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { user ->
            this.email = user.email
            maskedEmail = AppUtils.getPrefixBeforeAt(user.email)
            mInputEmailRoot.emailSuffix.text = AppUtils.getSuffixFromAt(user.email)
        }.subscribe().also { disposables.add(it) }

        // RxBinding's textChanges emits the current text at subscription, so send starts disabled
        // while the field is empty.
        mInputEmailRoot.editEmail.textChanges().doOnNext { text ->
            mInputEmailRoot.clearText.isVisible = text.isNotEmpty()
            mInputEmailRoot.sendCodeButton.isEnabled = text.isNotEmpty()
        }.subscribe().also { disposables.add(it) }

        viewModel.sendCodeSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            mInputEmailRoot.emailLoadingProgress.visibility = View.GONE
            mInputEmailRoot.sendCodeButton.isClickable = true
            mInputEmailRoot.sendStatus.text = getString(R.string.email_send_code)
            val state = EmailState.VERIFY_CODE
            // If the panel is already at VERIFY_CODE, for example after a resend, only the send
            // views are reset and the state and timer are left as they are.
            if (viewModel.emailState.value == state) {
                return@doOnNext
            }
            viewModel.updateState(state)
            resendTimer.start()
        }.subscribe().also { disposables.add(it) }

        mVerifyCodeRoot.codeField.textChanges().doOnNext { code ->
            mVerifyCodeRoot.continueButton.isEnabled = code.length == 5
            // When the code is shortened below five, the field goes back from the error colour set
            // in the error handler to the normal accent.
            if (code.length < 5) {
                mVerifyCodeRoot.codeField.setHighlightPaintColor(resources.getColor(R.color.pinFieldLibraryAccent))
                mVerifyCodeRoot.codeField.setTextPaintColor(resources.getColor(R.color.pinFieldLibraryAccent))
            }
        }.subscribe().also { disposables.add(it) }


        viewModel.verifyResultSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            mVerifyCodeRoot.loadingProgress.visibility = View.GONE
            mVerifyCodeRoot.continueButton.isClickable = true
            // A verified code moves the flow to the password panel.
            viewModel.updateState(EmailState.SET_PWD)
        }.subscribe().also { disposables.add(it) }

        // The two doOnNext steps run in order, so the progress is hidden and the button restored
        // before the activity finishes.
        viewModel.setEmailPassSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            mSetPwdRoot.loadingProgress.visibility = View.GONE
            mSetPwdRoot.completeButton.isClickable = true
        }.doOnNext {
            requireActivity().finish()
        }.subscribe().also { disposables.add(it) }

        mSetPwdRoot.passwordInput.textChanges().doOnNext { text ->
            mSetPwdRoot.completeButton.isEnabled = text.isNotEmpty()
        }.subscribe().also { disposables.add(it) }


        // The current state decides which panel's progress and button are reset, and errors in any
        // other state are dropped without a toast.
        viewModel.errorSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { error ->
            when (viewModel.emailState.value) {
                EmailState.INPUT_EMAIL -> {
                    mInputEmailRoot.emailLoadingProgress.visibility = View.GONE
                    mInputEmailRoot.sendCodeButton.isClickable = true
                    mInputEmailRoot.sendStatus.text = getString(R.string.email_send_code)
                    toastMessage(ErrorMessageFormatter.format(requireContext(), error.code, error.desc))
                }
                EmailState.VERIFY_CODE -> {
                    mVerifyCodeRoot.loadingProgress.visibility = View.GONE
                    mVerifyCodeRoot.continueButton.isClickable = true
                    // Error code 9055 also colours the code field with colorAccent until the user
                    // edits it below five characters.
                    if (error.code == 9055) {
                        mVerifyCodeRoot.codeField.setHighlightPaintColor(resources.getColor(R.color.colorAccent))
                        mVerifyCodeRoot.codeField.setTextPaintColor(resources.getColor(R.color.colorAccent))
                    }
                    toastMessage(ErrorMessageFormatter.format(requireContext(), error.code, error.desc))
                }
                EmailState.SET_PWD -> {
                    mSetPwdRoot.loadingProgress.visibility = View.GONE
                    mSetPwdRoot.completeButton.isClickable = true
                    toastMessage(ErrorMessageFormatter.format(requireContext(), error.code, error.desc))
                }
                else -> {
                }
            }
        }.subscribe().also { disposables.add(it) }
    }


    private fun activityFinish(): View.OnClickListener {
        return View.OnClickListener {
            requireActivity().finish()
        }
    }

    private fun toastMessage(info: String) {
        ToastUtils.show(requireContext(), info)
    }

    /**
     * A resend reuses the stored email and resetType.
     */
    private fun resendListener(): View.OnClickListener {
        return View.OnClickListener {
            viewModel.sendBindEmailCode(email, resetType)
        }
    }

    /**
     * The progress stays visible until verifyResultSubject or errorSubject fires.
     */
    fun onVerifyClick(view: View) {
        verifyCode = mVerifyCodeRoot.codeField.text.toString()
        mVerifyCodeRoot.loadingProgress.visibility = View.VISIBLE
        mVerifyCodeRoot.continueButton.isClickable = false
        // Change-email verification sends no resetType.
        if (resetType == "reset_email") { //修改邮箱
            viewModel.verifyEmailCodeFromChangEmail(email, verifyCode)
        } else {
            viewModel.verifyEmailCode(email, resetType, verifyCode)
        }
    }


    private fun onSetPwdClick(click: View) {
        val password = mSetPwdRoot.passwordInput.text.toString()
        // An invalid password marks the field's background and returns before anything is sent.
        if (!AppUtils.isValidPassword(password)) {
            mSetPwdRoot.passwordContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
            toastMessage(getString(R.string.email_pwd_invalid))
            return
        }
        mSetPwdRoot.loadingProgress.visibility = View.VISIBLE
        mSetPwdRoot.completeButton.isClickable = false
        // The code saved in onVerifyClick goes along with the new password.
        viewModel.setEmailPass(email, verifyCode, password, resetType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer belongs to the fragment, not the view, so cancelling here stops ticks from
        // writing into a destroyed view.
        this.resendTimer.cancel()
    }

    /** Static markers the Java listeners read. */
    companion object {
        /** Read by the dispatchers before they run; it holds nothing. */
        const val INITIAL_VALUE = 0
        const val DEFAULT_FLAG = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_STATE_INDEX = 0

        /** The set-password button's click, as DialogClickDispatcher (kind 28) hands it on. */
        @JvmStatic
        fun onSetPwdClick(fragment: ResetPwdFragment, click: View) = fragment.onSetPwdClick(click)
    }
}
