/*
 * Base fragment for the app's screens. It owns the view binding and an Rx container for
 * subscriptions, reports lifecycle to the analytics tracker, keeps the activity's action-dialog
 * delegate pointed at the page shown, and offers login-gated actions and result launching. A
 * subclass supplies createBinding, and the binding lives from onCreateView to onDestroyView.
 * Subscriptions are cleared with the view and disposed with the fragment. Results come back
 * through a login launcher that only some fragments register, or through activityLauncher with a
 * callback given for each launch.
 */
package app.framework.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.BookDetailFragment
import app.framework.common.ui.login.LoginActivity
import app.framework.common.view.actiondialog.PageNameMapper
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Null unless needsLoginLauncher returned true in onCreate; in that case launchForResult
     * starts nothing.
     */
    private var loginLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * launchForResult stores the request code here, and ActivityResultHandler below writes a
     * result code into the same field; the value is -1 until either happens.
     */
    @JvmField
    var activityResultCode = -1
    @JvmField
    var binding: VB? = null
    /** The binding between onCreateView and onDestroyView; throws outside that window. */
    val mBinding: VB get() = binding!!
    @JvmField
    val disposables = CompositeDisposable()
    /** The same container as disposables, under the names the screens use. */
    protected val mDisposables: CompositeDisposable get() = disposables
    protected val compositeDisposable: CompositeDisposable get() = disposables

    /** The binding while the view exists; throws outside that window. */
    fun requireBinding(): VB = mBinding

    fun addDisposable(func: () -> Disposable) {
        disposables.add(func())
    }
    /** [addDisposable] under the name the comment list uses. */
    fun addLazyDisposable(func: () -> Disposable) = addDisposable(func)

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
    fun addDisposables(vararg disposables: Disposable) {
        this.disposables.addAll(*disposables)
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    // The view's subscriptions end with it, but the container stays open for the view made again
    // (a fragment attached anew, a page popped back to); it closes for good with the fragment.
    override fun onDestroyView() {
        // Cleared before the binding is dropped, so no subscription outlives the view it drew on.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Once disposed, the container disposes anything added to it straight away, so late
        // additions do not run past the fragment.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * By default only BookDetailFragment registers the launcher. For every other fragment,
     * launchForResult only records the code.
     */
    protected open fun needsLoginLauncher() = this is BookDetailFragment

    protected fun isBindingReleased() = binding == null

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // The page name is looked up by the fragment's class simple name, and unmapped fragments
        // leave the delegate alone. An existing delegate is retargeted with the raw mapped name. A
        // new one gets that name formatted with getPageName(); for example, a mapped "book_%s"
        // with "detail" becomes "book_detail".
        PageNameMapper.FRAGMENT_PAGE_NAMES[javaClass.simpleName]?.let { page ->
            val fragment = requireActivity().supportFragmentManager.findFragmentByTag("ActionDialogDelegateFragment")
            if (fragment != null && fragment is ActionDialogDelegateFragment) {
                fragment.page = page
                fragment.setupRemoteData(page)
            } else {
                val pageName = page.format(getPageName())
                val dialogFragment = ActionDialogDelegateFragment()
                dialogFragment.arguments = Bundle().apply { putString("page", pageName) }
                // commit is asynchronous, so the new delegate cannot be found by tag until the
                // transaction runs.
                requireActivity().supportFragmentManager.commit {
                    add(dialogFragment, "ActionDialogDelegateFragment")
                }
            }
        }
        FragmentTrackHelper.trackFragmentResume(this)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        super.onCreate(savedInstanceState)
        if (needsLoginLauncher()) {
            // Result launchers must be registered while the fragment is being created, before it
            // starts, which is why this sits in onCreate; the handler is built from this fragment
            // and 0.
            loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), app.framework.common.ActivityResultHandler(this, 0))
        }
    }

    private class ActivityResultHandler(private val fragment: BaseFragment<*>) : ActivityResultCallback<ActivityResult> {
        /**
         * A null result counts as RESULT_CANCELED.
         */
        override fun onActivityResult(result: ActivityResult?) {
            fragment.activityResultCode = result?.resultCode ?: Activity.RESULT_CANCELED
        }
    }

    fun requireLoginThenRun(
        requestCode: Int? = null, source: String? = null, starter: () -> Unit
    ) {
        // Gated on a positive store state. A null requestCode starts login plainly, and any other
        // value goes through startActivityForResult with that code; source, when given, travels as
        // "source_page".
        if (RepositoryProvider.getStoreState() > 0) {
            starter.invoke()
        } else {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            if (source != null) {
                intent.putExtra("source_page", source)
            }
            when (requestCode) {
                null -> startActivity(intent)
                else -> startActivityForResult(intent, requestCode)
            }
        }
    }

    fun requireLoginThenCall(
        requestCode: Int? = null, source: String? = null, call: () -> Unit
    ) {
        // Same login flow as requireLoginThenRun, but gated on VIP status instead of store state.
        if (RepositoryProvider.isVipUser()) {
            call.invoke()
        } else {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            if (source != null) {
                intent.putExtra("source_page", source)
            }
            when (requestCode) {
                null -> startActivity(intent)
                else -> startActivityForResult(intent, requestCode)
            }
        }
    }

    fun launchForResult(requestCode: Int, intent: Intent?) {
        // The code is recorded even when no launcher is registered, in which case no activity
        // starts.
        activityResultCode = requestCode
        loginLauncher?.launch(intent)
    }

    /**
     * Defaults to onLoginResult with the same codes.
     */
    open fun onLaunchResult(requestCode: Int, resultCode: Int) = onLoginResult(requestCode, resultCode)

    /** The login screen's result (request code, result code), as the login launcher hands it on. */
    open fun onLoginResult(requestCode: Int, resultCode: Int) {}

    /**
     * Used as the format argument when onResume builds the page name for a new action-dialog
     * delegate.
     */
    open fun getPageName(): String? {
        return null
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    private var activityResultCallback: ((ActivityResult) -> Unit)? = null
    /**
     * Registered from a field initializer, so it exists before the fragment is created, as the
     * result API requires. Only one callback is pending at a time: a second launch before the
     * first returns overwrites it, and the callback is cleared after use so it runs once.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        activityResultCallback?.invoke(result)
        activityResultCallback = null
    }

    /** Starts an activity and hands its result to the callback given with that launch (AccountSettingFragment's Apple link). */
    val activityLauncher = ActivityLauncher()

    inner class ActivityLauncher {
        fun launch(intent: Intent, onResult: (ActivityResult) -> Unit) {
            activityResultCallback = onResult
            activityResultLauncher.launch(intent)
        }
    }

    /** The binding, as the Java listeners read it (getBinding()); null outside the view's life. */
    fun getBinding(): VB? = binding
}
