/*
 * Runs a two-panel screen for changing the account email: one panel takes the current and new
 * addresses, the other takes a five-character verification code. The view model's state LiveData
 * picks which panel shows. Its Rx subjects deliver user info, the send-code result, the verify
 * result and errors, and this fragment turns each into view changes. A send-code result moves the
 * state to VERIFY_CODE and starts a 60-second resend cooldown. A verify result shows a toast and
 * finishes the host activity.
 */
package app.framework.common.ui.settings.email.changeemail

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

import app.framework.common.ui.settings.email.EmailBaseFragment
import app.framework.common.ui.settings.email.EmailState
import app.framework.common.ui.settings.email.bindemail.EmailStateObserver

import app.ui.binding.BindEmailBinding
import app.ui.binding.EmailVerifyCodeBinding
import app.ui.binding.MailVerifyBinding

import com.google.android.play.core.assetpacks.ToastUtils
import com.jakewharton.rxbinding3.widget.textChanges
import com.noveldawn.app.R

import errors.ErrorMessageFormatter

import io.reactivex.android.schedulers.AndroidSchedulers

import app.util.AppUtils

import kotlin.math.min

class ChangeEmailFragment : EmailBaseFragment<MailVerifyBinding>() {

    /**
     * Inflates with attachToRoot false, so the view is returned unattached and the container only
     * supplies layout params.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MailVerifyBinding {
        return MailVerifyBinding.bind(inflater.inflate(R.layout.fragment_change_email, container, false))
    }

    /**
     * Scoped to the activity, so fragments of the same activity share this instance; the first
     * access needs the fragment attached, since requireActivity throws otherwise.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity(), ChangeEmailViewModel.Factory()).get(ChangeEmailViewModel::class.java)
    }

    @JvmField
    var email = ""
    @JvmField
    var userEmail = ""
    @JvmField
    var codeType = "reset_email"

    /** The view model, under the name the click dispatcher calls. */
    val viewModel get() = mViewModel
    private var code = ""
    lateinit var mInputEmailRoot: BindEmailBinding
    lateinit var mVerifyCodeRoot: EmailVerifyCodeBinding
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // When arguments exist but lack this key, codeType becomes the empty string rather
            // than keeping its initial value.
            codeType = it.getString("type_key_code_type") ?: ""
        }
    }

    // Resend cooldown: 60 seconds, updating the resend button once per second
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        @SuppressLint("StringFormatMatches")
        override fun onTick(millisUntilFinished: Long) {
            if (isDetached) return
            mVerifyCodeRoot.resendButton.isEnabled = false
            // The seconds shown are rounded up and capped at 60. A tick at 59,400 ms gives 59 + 1
            // = 60, and one at 400 ms gives 0 + 1 = 1; a tick reporting the full 60,000 ms would
            // give 61, which min clamps to 60.
            mVerifyCodeRoot.resendButton.text = getString(
                R.string.email_verify_code_resend_holder,
                min(60L, millisUntilFinished / 1000 + 1).toString()
            )
        }

        override fun onFinish() {
            if (isDetached) return
            mVerifyCodeRoot.resendButton.isEnabled = true
            mVerifyCodeRoot.resendButton.text = getString(R.string.email_verify_code_resend)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks from writing to resend-button views after the view is gone; the timer object
        // itself lives as long as the fragment.
        countDownTimer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mInputEmailRoot = mBinding.mailInput
        mVerifyCodeRoot = mBinding.verifyCodeInput
        // Sets the starting panel before the state observer first delivers a value.
        mInputEmailRoot.root.isVisible = true
        mVerifyCodeRoot.root.isVisible = false
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // Assigning flags replaces every paint flag, anti-aliasing included, which is why the next
        // line turns anti-aliasing back on.
        mVerifyCodeRoot.resendButton.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mVerifyCodeRoot.resendButton.paint.isAntiAlias = true
        mVerifyCodeRoot.resendButton.setOnClickListener {
            mViewModel.reGetCode()
        }

        // This observer only swaps panel visibility; the second observer registered below handles
        // the rest.
        mViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                EmailState.INPUT_EMAIL -> {
                    mInputEmailRoot.root.isVisible = true
                    mVerifyCodeRoot.root.isVisible = false
                }
                EmailState.VERIFY_CODE -> {
                    mVerifyCodeRoot.root.isVisible = true
                    mInputEmailRoot.root.isVisible = false
                }
                else -> {}
            }
        }
        // Slides the panels and sets the send-code and continue listeners for each state.
        mViewModel.state.observe(viewLifecycleOwner, EmailStateObserver(this, 1))

        // Keeps the account's email from the view model and shows a suffix derived from it in the
        // input panel.
        val user = mViewModel.userInfoSubject
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                userEmail = it.email
                mInputEmailRoot.emailSuffix.text = AppUtils.getSuffixFromAt(userEmail)
            }
            .subscribe()
        disposables.add(user)

        val currentEmail = mInputEmailRoot.editCurrentEmail.textChanges()
            .doOnNext {
                // Send-code is enabled only when the current email is non-empty and the new email
                // is non-empty and valid. Each watcher reads the other field's live text, so the
                // result is the same whichever field changes last. textChanges emits the current
                // text on subscribe, so the button starts in the right state.
                mInputEmailRoot.btnSendCode.isEnabled = it.isNotEmpty() && mInputEmailRoot.editNewEmail.text.toString().isNotEmpty() &&
                    AppUtils.isValidEmail(mInputEmailRoot.editNewEmail.text.toString())
            }
            .subscribe()
        disposables.add(currentEmail)
        val newEmail = mInputEmailRoot.editNewEmail.textChanges()
            .doOnNext {
                // The clear icon shows only while the new-email field has text.
                mInputEmailRoot.clearEmail.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                mInputEmailRoot.btnSendCode.isEnabled =
                    it.isNotEmpty() && AppUtils.isValidEmail(it) && mInputEmailRoot.editCurrentEmail.text.toString().isNotEmpty()
            }
            .subscribe()
        disposables.add(newEmail)

        val sendCodeResult = mViewModel.bindCodeSubject
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mInputEmailRoot.emailLoadingProgress.isVisible = false
                mInputEmailRoot.btnSendCode.isClickable = true
                mInputEmailRoot.sendStatus.text = getString(R.string.email_send_code)
                mInputEmailRoot.editCurrentEmailContainer.setBackgroundResource(R.drawable.bg_email_edit)
                // While the state is already VERIFY_CODE, a result only resets the input-panel
                // widgets. The state change and the timer start happen once per move into
                // VERIFY_CODE.
                if (mViewModel.state.value != EmailState.VERIFY_CODE) {
                    mViewModel.state.value = (EmailState.VERIFY_CODE)
                    countDownTimer.start()
                }
            }
            .subscribe()
        disposables.add(sendCodeResult)


        val emailCode = mVerifyCodeRoot.codeField.textChanges()
            .doOnNext {
                // Continue is enabled at exactly five characters. Dropping below five resets the
                // PIN colors to the accent, which clears the error color set for a rejected code
                // as soon as the user edits.
                mVerifyCodeRoot.continueButton.isEnabled = it.length == 5
                if (it.length < 5) {
                    mVerifyCodeRoot.codeField.setHighlightPaintColor(resources.getColor(R.color.pinFieldLibraryAccent))
                    mVerifyCodeRoot.codeField.setTextPaintColor(resources.getColor(R.color.pinFieldLibraryAccent))
                }
            }
            .subscribe()
        disposables.add(emailCode)

        val verifyResult = mViewModel.verifyCodeSubject
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Finishing the activity closes the whole screen, not only this fragment.
                ToastUtils.show(requireContext(), getString(R.string.email_change_success))
                requireActivity().finish()
            }
            .subscribe()
        disposables.add(verifyResult)

        val errorResult = mViewModel.errorSubject
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Errors are routed by the current state. INPUT_EMAIL undoes the send-code loading
                // UI, and VERIFY_CODE undoes the verify loading UI; any other state shows nothing.
                // For example, code 9055 in VERIFY_CODE hides the progress, makes continue
                // clickable again, colors the PIN with email_code_error and shows a toast.
                when (mViewModel.state.value) {
                    EmailState.INPUT_EMAIL -> {
                        mInputEmailRoot.emailLoadingProgress.isVisible = false
                        mInputEmailRoot.btnSendCode.isClickable = true
                        mInputEmailRoot.sendStatus.text = getString(R.string.email_send_code)
                        ToastUtils.show(requireContext(), ErrorMessageFormatter.format(requireContext(), it.code, it.desc))
                    }
                    EmailState.VERIFY_CODE -> {
                        mVerifyCodeRoot.loadingProgress.isVisible = false
                        mVerifyCodeRoot.continueButton.isClickable = true
                        if (it.code == 9055 || it.code == 9064) {
                            mVerifyCodeRoot.codeField.setHighlightPaintColor(resources.getColor(R.color.email_code_error))
                            mVerifyCodeRoot.codeField.setTextPaintColor(resources.getColor(R.color.email_code_error))
                        }
                        ToastUtils.show(requireContext(), ErrorMessageFormatter.format(requireContext(), it.code, it.desc))
                    }
                    else -> {
                    }
                }
            }
            .subscribe()
        disposables.add(errorResult)
    }


    fun onVerifyClick(view: View?) {
        // The code is read at click time and sent with the email field. Making continue
        // unclickable blocks repeat submits until an error restores it; success finishes the
        // activity instead.
        code = mVerifyCodeRoot.codeField.text.toString()
        mVerifyCodeRoot.loadingProgress.isVisible = true
        mVerifyCodeRoot.continueButton.isClickable = false
        mViewModel.verifyEmailCodeFromChangEmail(email, code)
    }


    /** Static markers the Java listeners read. */
    /** The observer's branch for each EmailState: 1 input email, 2 verify code, 3 set password, 0 none. */
    object EmailStateSwitchMap {
        /**
         * Entry i holds the branch number for the EmailState whose ordinal is i, because values()
         * returns constants in ordinal order.
         */
        @JvmField
        val `$SwitchMap$app$framework$common$ui$settings$email$EmailState` = EmailState.values().map {
            when (it) { EmailState.INPUT_EMAIL -> 1; EmailState.VERIFY_CODE -> 2; EmailState.SET_PWD -> 3; else -> 0 }
        }.toIntArray()
    }

    /** The resend countdown, for the Java click dispatcher. */
    fun getCountDownTimer() = countDownTimer

    companion object {
        const val CLASS_INIT = 0
        const val INITIAL_CODE = 0

        /** The verify click, as the Java click dispatcher calls it. */
        @JvmStatic
        fun onVerifyClick(fragment: ChangeEmailFragment, view: View) = fragment.onVerifyClick(view)
    }
}
