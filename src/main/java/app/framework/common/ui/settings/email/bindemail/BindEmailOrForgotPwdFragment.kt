/*
 * Runs a three-step email screen for binding an email, changing an email, or resetting or
 * retrieving a password. The three steps are email entry, code verification and password setting,
 * and all three panels live in one layout. The code type comes from the fragment arguments. It
 * picks the toolbar title and is passed to every view-model request. Input panels call the
 * activity-scoped BindEmailViewModel, and its subjects report back here: the code result, the
 * verification result, the password result and errors. Those results show or hide spinners, re-arm
 * buttons, move `stateLiveData` between steps or finish the activity. The error subject is handled
 * according to whichever step is current at the time. `onAttach` must read the type before
 * `onViewCreated` uses it, and `onViewCreated` must assign the three panel bindings before any
 * timer tick, focus request or click touches them.
 */
package app.framework.common.ui.settings.email.bindemail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import app.framework.common.CommonUtils
import app.framework.common.ui.bookdetail.topfans.ViewClickListener
import app.framework.common.ui.comment.dialog.DialogClickDispatcher
import app.framework.common.ui.ranking.ConsumerAdapter
import app.framework.common.ui.settings.email.EmailBaseFragment
import app.framework.common.ui.settings.email.EmailState

import app.ui.binding.AccountVerifyBinding2
import app.ui.binding.BindEmailBinding2
import app.ui.binding.EmailVerifyCodeBinding
import app.ui.binding.SetPasswordBinding

import errors.ErrorMessageFormatter
import group.deny.app.util.InputMethodUtil
import com.jakewharton.rxbinding3.widget.textChanges
import app.util.AppUtils

import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class BindEmailOrForgotPwdFragment : EmailBaseFragment<AccountVerifyBinding2>() {
    /**
     * Panel bindings for the three steps, taken from the root binding in `onViewCreated`; any use
     * before then throws because they are lateinit.
     */
    lateinit var mInputEmailRoot: BindEmailBinding2

    lateinit var mVerifyCodeRoot: EmailVerifyCodeBinding

    lateinit var mSetPwdRoot: SetPasswordBinding


    /**
     * Scoped to the host activity rather than this fragment, so its state and subjects outlive
     * this view. Any fragment of the same activity that asks for BindEmailViewModel gets the same
     * instance.
     */
    val mViewModel by lazy {
        ViewModelProvider(requireActivity(), BindEmailViewModel.Factory())
            .get(BindEmailViewModel::class.java)
    }

    /**
     * Address passed to both `verifyEmailCode` and `setEmailPass`.
     */
    @JvmField
    var email = ""
    /**
     * The code as it was entered when Continue was pressed; it is kept so that `setEmailPass` can
     * send it again with the password.
     */
    private var code = ""
    @JvmField
    var codeType = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AccountVerifyBinding2 = AccountVerifyBinding2.bind(
        inflater.inflate(
            R.layout.fragment_bind_email,
            container,
            false
        )
    )

    /**
     * Reads the code type here so that it is set before `onViewCreated` builds the title. A
     * missing argument or key leaves the type empty, and an empty type falls to the default title.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            codeType = it.getString("type_key_code_type") ?: ""
        }
    }

    // Resend countdown: one tick per second for 60 seconds
    val countDownTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(60), 1000) {

        @SuppressLint("StringFormatMatches")
        override fun onTick(l: Long) {
            if(isDetached)return
            val sec = Math.min(60L, l / 1000 + 1).toString()
            mVerifyCodeRoot.resendButton.isEnabled = false
            mVerifyCodeRoot.resendButton.text =
                getString(R.string.email_verify_resending_code, sec)
        }

        // When the 60 seconds run out, the button is enabled again and its normal label is
        // restored.
        override fun onFinish() {
            if(isDetached)return
            mVerifyCodeRoot.resendButton.isEnabled = true
            mVerifyCodeRoot.resendButton.text = getString(R.string.email_verify_resend_code)

        }

    }

    /**
     * Cancels the countdown so that no tick writes to the panel bindings after this view is torn
     * down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer.cancel()
    }

    /**
     * On every resume, waits 400 ms and then, on the main thread, focuses the email field and
     * opens the soft keyboard for it.
     */
    override fun onResume() {
        super.onResume()
        disposables.add(
            Observable
                .timer(400,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mInputEmailRoot.editEmail.requestFocus()
                    InputMethodUtil.setSoftInputVisible(mInputEmailRoot.editEmail, true)
                }
                .subscribe()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base class's binding is cast to the root type and its three included panels are
        // stored; later code reads them through the lateinit fields.
        mInputEmailRoot = (binding!! as AccountVerifyBinding2).inputMailRoot
        mVerifyCodeRoot = (binding!! as AccountVerifyBinding2).verifyCodeRoot
        mSetPwdRoot = (binding!! as AccountVerifyBinding2).setPwdRoot
        // Only the email panel starts visible.
        mInputEmailRoot.root.isVisible = true
        mVerifyCodeRoot.root.isVisible = false
        mSetPwdRoot.root.isVisible = false

        (binding!! as AccountVerifyBinding2).toolbar.setNavigationOnClickListener(
            DialogClickDispatcher(
                this,
                26
            )
        )

        mVerifyCodeRoot.resendButton.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mVerifyCodeRoot.resendButton.paint.isAntiAlias = true
        mVerifyCodeRoot.resendButton.setOnClickListener(
            ViewClickListener(this, 21)
        )

        (binding!! as AccountVerifyBinding2).toolbar.title = when (codeType) {
            "reset_pass" ->
                getString(R.string.account_reset_password)
            "bind" ->
                getString(R.string.account_email_to_connect)
            "reset_email" ->
                getString(R.string.email_change_email)
            "retrieve_pass" ->
                getString(R.string.account_reset_password)
            else ->
                getString(R.string.account_email_to_connect)
        }

        // The step held in the shared LiveData is observed for as long as this view lives.
        mViewModel.stateLiveData.observe(viewLifecycleOwner, EmailStateObserver(this, 0))

        disposables.add(
            mInputEmailRoot.editEmail.textChanges()
                .doOnNext {
                    // The clear icon shows only while the field has text, and Send is enabled only
                    // when AppUtils accepts the text as an email.
                    val emailStr = it.toString()
                    mInputEmailRoot.clearText.isVisible = emailStr.isNotEmpty()
                    mInputEmailRoot.btnSendCode.isEnabled = AppUtils.isValidEmail(emailStr)
                }
                .subscribe()
        )

        // When a code has been sent, the email panel's spinner and button are reset. The state
        // moves to VERIFY_CODE and the countdown starts only if the state is not already
        // VERIFY_CODE, so a result that arrives during that step neither reassigns the state nor
        // restarts the timer.
        disposables.add(
            mViewModel.codeResultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mInputEmailRoot.emailLoadingProgress.isVisible = false
                    mInputEmailRoot.sendStatus.text = getString(R.string.email_send_code)
                    mInputEmailRoot.btnSendCode.isClickable = true
                    if (mViewModel.stateLiveData.value != EmailState.VERIFY_CODE) {
                        mViewModel.stateLiveData.value = EmailState.VERIFY_CODE
                        countDownTimer.start()
                    }
                }
                .subscribe()
        )

        disposables.add(
            mVerifyCodeRoot.codeField.textChanges()
                .doOnNext {
                    // Continue is fully opaque and enabled only when the entry is exactly 5
                    // characters; at any other length it is dimmed to 0.26 alpha and disabled.
                    val isInputComplete = it.length == 5
                    mVerifyCodeRoot.continueButton.alpha = if (isInputComplete) 1f else 0.26f
                    mVerifyCodeRoot.continueButton.isEnabled = isInputComplete

                    // Below 5 characters, both paint colours go back to the normal text colour.
                    // This clears the error colour that the error handler sets for the two codes
                    // it lists. At 5 or more characters the colours are left as they are.
                    if (it.length < 5) {
                        mVerifyCodeRoot.codeField.setHighlightPaintColor(
                            resources.getColor(
                                R.color.color_333333
                            )
                        )
                        mVerifyCodeRoot.codeField.setTextPaintColor(
                            resources.getColor(
                                R.color.color_333333
                            )
                        )
                    }
                }
                .subscribe()
        )

        disposables.add(
            mViewModel.verifySubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                    ConsumerAdapter(this, 22)
                )
                .subscribe()
        )

        // The two handlers run in order: the set-password spinner and button are restored first,
        // then the host activity is finished.
        disposables.add(
            mViewModel.emailPassSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mSetPwdRoot.loadingProgress.isVisible = false
                    mSetPwdRoot.completeButton.isClickable = true
                }
                .doOnNext {
                    requireActivity().finish()
                }
                .subscribe()
        )

        disposables.add(
            mSetPwdRoot.passwordInput.textChanges()
                .doOnNext {
                    // Complete is enabled for any non-empty password; the format check happens
                    // only when it is clicked.
                    mSetPwdRoot.completeButton.isEnabled = it.isNotEmpty()
                }
                .subscribe()
        )

        disposables.add(
            mViewModel.errorSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Errors are handled by the step that is current when they arrive. Each step's
                    // branch hides that step's spinner, makes its button clickable again and shows
                    // a formatted toast. A null or any other state does nothing, so no toast is
                    // shown.
                    when (mViewModel.stateLiveData.value) {
                        EmailState.INPUT_EMAIL -> {
                            mInputEmailRoot.emailLoadingProgress.isVisible = false
                            mInputEmailRoot.sendStatus.text =
                                getString(R.string.email_send_code)
                            mInputEmailRoot.btnSendCode.isClickable = true

                            ToastUtils.show(
                                requireContext(),
                                ErrorMessageFormatter.format(
                                    requireContext(),
                                    it.code,
                                    it.desc
                                )
                            )
                        }
                        EmailState.VERIFY_CODE -> {
                            mVerifyCodeRoot.loadingProgress.isVisible = false
                            mVerifyCodeRoot.continueButton.isClickable = true
                            // Only codes 9055 and 9064 also tint the code field with the error
                            // colour; every other code only gets the toast.
                            when (it.code) {
                                9055, 9064 -> {
                                    mVerifyCodeRoot.codeField.setHighlightPaintColor(
                                        resources.getColor(
                                            R.color.email_code_error
                                        )
                                    )
                                    mVerifyCodeRoot.codeField.setTextPaintColor(
                                        resources.getColor(
                                            R.color.email_code_error
                                        )
                                    )
                                }
                            }
                            ToastUtils.show(
                                requireContext(),
                                ErrorMessageFormatter.format(
                                    requireContext(),
                                    it.code,
                                    it.desc
                                )
                            )
                        }
                        EmailState.SET_PWD -> {
                            mSetPwdRoot.loadingProgress.isVisible = false
                            mSetPwdRoot.completeButton.isClickable = true
                            ToastUtils.show(
                                requireContext(),
                                ErrorMessageFormatter.format(
                                    requireContext(),
                                    it.code,
                                    it.desc
                                )
                            )
                        }
                        else -> {
                        }
                    }
                }
                .subscribe()
        )
    }


    /**
     * Stores the entered code for the later password step, then shows the spinner and makes
     * Continue unclickable until the verify or error subject restores it.
     */
    fun onVerifyCodeClick(view: View) {
        code = mVerifyCodeRoot.codeField.getText().toString()
        mVerifyCodeRoot.loadingProgress.isVisible = true
        mVerifyCodeRoot.continueButton.isClickable = false
        mViewModel.verifyEmailCode(
            email,
            codeType,
            code
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * A password that AppUtils rejects never reaches the view model. Instead the container gets
     * the error background and a toast is shown. The click is tracked on both branches.
     */
    fun onSetPwdClick(view: View) {
        val pwd = mSetPwdRoot.passwordInput.getText().toString()
        // A valid password locks the Complete button and shows the spinner until
        // `emailPassSubject` or `errorSubject` answers.
        if (AppUtils.isValidPassword(pwd)) {
            mSetPwdRoot.loadingProgress.isVisible = true
            mSetPwdRoot.completeButton.isClickable = false
            mViewModel.setEmailPass(
                email,
                code,
                pwd,
                codeType
            )
        } else {
            mSetPwdRoot.passwordContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
            ToastUtils.show(requireContext(), getString(R.string.email_pwd_invalid))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /** The panels, under the names the Java observer and dispatchers read. */
    val setPwdRoot get() = mSetPwdRoot
    val verifyCodeRoot get() = mVerifyCodeRoot
    val inputEmailRoot get() = mInputEmailRoot
    val inputBinding get() = mSetPwdRoot

    /** The observer's branch for each EmailState: 1 input email, 2 verify code, 3 set password, 0 none. */
    object EmailStateSwitchMap {
        /**
         * Built from `EmailState.values()`, so the array index is each value's ordinal; any state
         * other than the three listed maps to 0.
         */
        @JvmField
        val `$SwitchMap$app$framework$common$ui$settings$email$EmailState` = EmailState.values().map {
            when (it) { EmailState.INPUT_EMAIL -> 1; EmailState.VERIFY_CODE -> 2; EmailState.SET_PWD -> 3; else -> 0 }
        }.toIntArray()
    }

    companion object {
        /** The companion, under the name the dispatchers read. */
        @JvmField val companion = this

        /** The verify-code and set-password clicks, as the Java click dispatchers call them. */
        @JvmStatic
        fun onVerifyCodeClick(fragment: BindEmailOrForgotPwdFragment, view: View) = fragment.onVerifyCodeClick(view)
        @JvmStatic
        fun onSetPwdClick(fragment: BindEmailOrForgotPwdFragment, view: View) = fragment.onSetPwdClick(view)
        /** The screen for [type]: "bind", "reset_pass", "reset_email" or "retrieve_pass". */
        fun newInstance(type: String): BindEmailOrForgotPwdFragment =
            BindEmailOrForgotPwdFragment().apply { arguments = androidx.core.os.bundleOf("type_key_code_type" to type) }
    }

}
