/*
 * Lets the user link and unlink social sign-in accounts (Google, Facebook, Line, Apple) and bind
 * or change an email address. In onViewCreated, four view-model streams (bound accounts, bind
 * results, unbind results, user info) are subscribed on the main thread and redraw the rows
 * through setUpBindAccounts and setUpUser. A row click either opens the unbind dialog or starts a
 * login, and a successful login token goes to viewModel.bindAccount, whose result comes back on
 * the bind stream. The fields user, bindAccountCount and hasApple are written by the setUp methods
 * and read by showUnbindDialog and the click handlers. The user info stream must have delivered
 * before the email row is tapped or an unbind dialog opens, because reading a lateinit property
 * before it is set throws UninitializedPropertyAccessException.
 */
package app.framework.common.ui.settings.account

import android.app.Activity
import android.content.Intent
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdActivity
import app.framework.common.ui.settings.email.changeemail.ChangeEmailActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseFragment
import app.framework.common.CommonUtils
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.AccountLinkBinding
import dialog.LoadingDialog
import errors.ErrorMessageFormatter
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthType
import app.model.Account2
import app.model.User
import org.json.JSONObject
import resource.ResourceState
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.AppUtils

class AccountSettingFragment : BaseFragment<AccountLinkBinding>(), ScreenAutoTracker {
    /**
     * Built on first use through the factory and scoped to this fragment, so it outlives view
     * re-creation but not the fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            AccountSettingViewModel.ViewModelFactory()
        ).get(AccountSettingViewModel::class.java)
    }
    /**
     * Built with childFragmentManager, and its client ids come from string resources. The cancel,
     * failure and success callbacks are only attached in onViewCreated, so a login started before
     * that has nobody to hear its result.
     */
    val authManager by lazy {
        val fragmentManager = childFragmentManager
        AuthManager.Builder(fragmentManager)
            .run {
                googleClientId = getString(R.string.google_client_id)
                lineChannelId = getString(R.string.line_channel_id)
                AuthManager(fragmentManager, this)
            }
    }
    lateinit var loadingDialog: LoadingDialog
    private lateinit var user: User
    /**
     * Number of linked social accounts from the last setUpBindAccounts call, not counting email.
     * showUnbindDialog uses it to decide whether unlinking would leave the user with a way to sign
     * in.
     */
    private var bindAccountCount: Int = 0
    /**
     * Set from the account list and not from the Apple name text, because an Apple nickname may be
     * empty and would then look unlinked.
     */
    private var hasApple = false
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AccountLinkBinding {
        return AccountLinkBinding.bind(
            inflater.inflate(
                R.layout.fragment_account_settings,
                container,
                false
            )
        )
    }

    /**
     * The first matching branch picks the message and whether Cancel shows, so their order
     * matters. Example: no verified email and only Google linked gives the first branch with
     * Cancel hidden, and the listener then does nothing because the count is 1. Apple with a
     * verified email skips the first branch and takes the Apple branch. With no verified email and
     * only Apple linked, the first branch still wins over the Apple one.
     */
    fun showUnbindDialog(platform: String) {
        val unbindDialog = UnbindConfirmDialogFragment()
        // An address counts as a sign-in method only when it is both verified and non-empty, the
        // same test setUpUser uses.
        val emailBound = user.emailVerify && user.email.isNotEmpty()
        when {
            !emailBound && bindAccountCount <= 1 -> {
                unbindDialog.message =
                    getString(R.string.account_unbind_dialog_other_without_apple).format(
                        platform
                    )
                unbindDialog.useConfirmText = true
                unbindDialog.hideCancel = true
            }

            platform == "apple" -> {
                unbindDialog.message =
                    getString(R.string.account_unbind_dialog_apple)
                unbindDialog.useConfirmText = true
                unbindDialog.hideCancel = false
            }

            // no verified email, two linked accounts and one of them is Apple
            !emailBound && bindAccountCount == 2 && hasApple -> {
                unbindDialog.message = getString(R.string.account_unbind_dialog_other_with_apple).format(
                    platform
                )
                unbindDialog.useConfirmText = true
                unbindDialog.hideCancel = true
            }

            // Reached with a verified email, or with no verified email and two or more accounts
            // that don't meet the Apple exception above. The general description is shown and
            // Cancel stays visible.
            emailBound || bindAccountCount != 1 -> {
                unbindDialog.message = getString(R.string.account_unbind_dialog_des)
                unbindDialog.useConfirmText = true
                unbindDialog.hideCancel = false
            }

            else -> {
                unbindDialog.message =
                    getString(R.string.account_unbind_dialog_other_without_apple).format(
                        platform
                    )
                unbindDialog.useConfirmText = true
                unbindDialog.hideCancel = true
            }
        }
        // The listener unbinds only when another sign-in method would remain.
        unbindDialog.listener = UnbindConfirmDialogFragment.Listener { if (emailBound || bindAccountCount > 1) viewModel.unbindPlatform(platform) }
        unbindDialog.show(childFragmentManager, "UnbindConfirmDialog")
    }

    /**
     * A null list is handled like an empty one: count 0, every switch off, every name cleared and
     * the Apple row hidden. An Apple nickname that is empty shows as blank rather than as "()".
     */
    private fun setUpBindAccounts(bindAccounts: List<Account2>?) {
        bindAccountCount = bindAccounts?.size ?: 0
        bindAccounts?.forEach {
            when (it.snsType) {
                "facebook" -> mBinding.facebookName.text =
                    String.format("(%s)", it.nickname)
                "google" -> mBinding.googleName.text = String.format("(%s)", it.nickname)
                "line" -> mBinding.lineName.text = String.format("(%s)", it.nickname)
                "apple" -> {
                    mBinding.linkToApple.visibility = View.VISIBLE
                    mBinding.appleName.text =
                        if (it.nickname.isEmpty()) "" else String.format("(%s)", it.nickname)
                }
            }
        }
        // The types are mapped once and each platform is looked up with contains, so a duplicate
        // entry still sets its switch on while adding one to bindAccountCount.
        val bindTypes = bindAccounts?.map { it.snsType }
        val googleBind = bindTypes?.contains("google") ?: false
        val facebookBind = bindTypes?.contains("facebook") ?: false
        val lineBind = bindTypes?.contains("line") ?: false
        hasApple = bindTypes?.contains("apple") ?: false
        // The Google, Facebook and Line click handlers decide between unbind and link by whether the name text is empty, so
        // names of unbound platforms must be cleared here.
        if (!googleBind) mBinding.googleName.text = ""
        mBinding.googleSwitch.isChecked = googleBind
        if (!facebookBind) mBinding.facebookName.text = ""
        mBinding.facebookSwitch.isChecked = facebookBind
        if (!lineBind) mBinding.lineName.text = ""
        mBinding.lineSwitch.isChecked = lineBind
        // The Apple row is visible only while an Apple account is linked, so from this screen it
        // can only be unlinked.
        if (!hasApple) {
            mBinding.appleName.text = ""
            mBinding.linkToApple.visibility = View.GONE
        } else mBinding.linkToApple.visibility = View.VISIBLE
        mBinding.appleSwitch.isChecked = hasApple
    }

    override fun getTrackProperties(): JSONObject = JSONObject().apply {
        put("\$title", "account_settings")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            mBinding.linkToGoogle.visibility = View.VISIBLE
        } catch (err: ClassNotFoundException) {
            mBinding.linkToGoogle.visibility = View.GONE
        }
        // Created before the streams are subscribed and the auth callbacks are set, since both
        // dismiss or show it.
        loadingDialog = LoadingDialog(requireContext())
        mBinding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        mBinding.linkToLine.visibility = View.GONE
        // The check here is only that the address is non-empty, not that it is verified. An
        // unverified address therefore opens ChangeEmailActivity even though its row shows the
        // connect prompt.
        mBinding.bindEmail.setOnClickListener {
            // With an address on the account it is changed; without one, one is bound.
            if (user.email.isNotEmpty()) {
                startActivity(Intent(it.context, ChangeEmailActivity::class.java))
            } else {
                startActivity(Intent(it.context, BindEmailOrForgotPwdActivity::class.java).putExtra("type_key_code_type", "bind"))
            }
        }
        mBinding.linkToFacebook.setOnClickListener {
            if (mBinding.facebookName.text.isNotEmpty()) showUnbindDialog("facebook") else {
                authManager.login(AuthType.AUTH_TYPE_FACEBOOK)
            }
        }
        mBinding.linkToGoogle.setOnClickListener {
            if (mBinding.googleName.text.isNotEmpty()) showUnbindDialog("google") else {
                authManager.login(AuthType.AUTH_TYPE_GOOGLE)
            }
        }
        mBinding.linkToLine.setOnClickListener {
            if (mBinding.lineName.text.isNotEmpty()) showUnbindDialog("line") else {
                authManager.login(AuthType.AUTH_TYPE_LINE)
            }
        }
        // Apple goes through AuthorizeActivity instead of authManager. On RESULT_OK the id token,
        // or an empty string if the extra is missing, is passed to bindAccount, and any other
        // result code is ignored.
        mBinding.linkToApple.setOnClickListener {
            if (hasApple) showUnbindDialog("apple") else {
                activityLauncher.launch(
                    AuthorizeActivity.getAppleLinkIntent(requireContext())
                ) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        val idToken =
                            result.data?.getStringExtra(AuthorizeActivity.KEY_ID_TOKEN)
                                ?: ""
                        viewModel.bindAccount(idToken, "apple")
                    }
                }
            }
        }
        // Each new bound-account list redraws every row and updates the count and the Apple flag.
        val getBindAccount = CommonUtils.observeSubject(
            viewModel.bindAccounts,
            viewModel.bindAccounts
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(::setUpBindAccounts)

        // Loading shows the linking dialog; Success dismisses it, shows a toast and redraws from
        // the list carried in the result; Error dismisses it and shows a toast with the formatted
        // code and message. The result's data is assumed to be the full updated account list.
        val refreshBindAccount = CommonUtils.observeSubject(
            viewModel.bindResults,
            viewModel.bindResults
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (it.state) {
                    ResourceState.Loading -> {
                        loadingDialog.message = getString(R.string.account_linking)
                        loadingDialog.show()
                    }
                    ResourceState.Success -> {
                        loadingDialog.dismiss()
                        ToastUtils.show(
                            requireContext(),
                            "Bind account successful"
                        )
                        setUpBindAccounts(it.data)
                    }
                    is ResourceState.Error -> {
                        loadingDialog.dismiss()
                        ToastUtils.show(
                            requireContext(),
                            ErrorMessageFormatter.format(
                                requireContext(),
                                (it.state as ResourceState.Error).code,
                                (it.state as ResourceState.Error).message
                            )
                        )
                    }
                    else -> {}
                }
            }
            .subscribe()
        // No loading dialog is shown for unlinking. On success the rows are redrawn from
        // viewModel.bindAccountList instead of from the event, so that list must already be
        // updated when Success arrives.
        val unbindPlatform = CommonUtils.observeSubject(
            viewModel.unbindMessages,
            viewModel.unbindMessages
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (it.state) {
                    ResourceState.Loading -> Unit
                    ResourceState.Success -> {
                        setUpBindAccounts(viewModel.bindAccountList)
                        ToastUtils.show(
                            requireContext(),
                            "Unbind successfully"
                        )
                    }
                    is ResourceState.Error -> ToastUtils.show(
                        requireContext(),
                        ErrorMessageFormatter.format(
                            requireContext(),
                            (it.state as ResourceState.Error).code,
                            (it.state as ResourceState.Error).message
                        )
                    )
                    else -> {}
                }
            }
            .subscribe()
        // hide() hands out the stream as a plain Observable. This delivery is what first sets the
        // lateinit user field.
        val user = viewModel.userInfo.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe(::setUpUser)
        // Collecting all four subscriptions here ties their disposal to whatever clears
        // disposables.
        disposables.addAll(getBindAccount, refreshBindAccount, unbindPlatform, user)
        // Cancel and failure only dismiss the dialog, and failure also shows a toast. Success maps
        // the auth type to the platform name the server expects and sends token["token"], or an
        // empty string if that key is missing. Any other auth type is ignored.
        authManager.apply {
            onCanceled = { _, _ -> loadingDialog.dismiss() }
            onFailed = { _, _ -> loadingDialog.dismiss()
                ToastUtils.show(
                    requireContext(),
                    getString(R.string.link_in_failed)
                )
            }
            onSucceed = { token, authType ->
                when (authType) {
                    AuthType.AUTH_TYPE_GOOGLE -> viewModel.bindAccount(
                        token["token"].orEmpty(),
                        "google"
                    )
                    AuthType.AUTH_TYPE_FACEBOOK -> viewModel.bindAccount(
                        token["token"].orEmpty(),
                        "facebook"
                    )
                    AuthType.AUTH_TYPE_LINE -> viewModel.bindAccount(
                        token["token"].orEmpty(),
                        "line"
                    )
                    else -> Unit
                }
            }
        }
    }

    /**
     * Keeps the user for the email click and the unbind rules. The masked address is shown only
     * when it is verified and non-empty; otherwise the connect prompt is shown.
     */
    private fun setUpUser(user: User) {
        this.user = user
        if (user.emailVerify && user.email.isNotEmpty()) {
            mBinding.emailName.text = AppUtils.maskEmail(user.email)
        } else {
            mBinding.emailName.text = getString(R.string.account_email_to_connect)
        }
    }

    /**
     * Matches the $title sent in getTrackProperties.
     */
    override fun getScreenUrl(): String {
        return "account_settings"
    }

    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_POSITION = 0
    }

    /** The user shown, as the shared click dispatcher reads it (ActivityCenterClickListener 26). */
    val mUser: User get() = user
}
