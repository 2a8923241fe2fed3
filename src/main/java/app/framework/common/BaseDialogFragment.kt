/*
 * Base dialog fragment that inflates a view binding made by the subclass, runs the subclass's
 * initView once the view exists, and shows it in a full-screen loading-style dialog that a touch
 * outside closes. Subscriptions added through addDisposable end with the view, and the binding is
 * dropped at the same time. Lifecycle and visibility changes are reported to the analytics tracker
 * FragmentTrackHelper.
 */
package app.framework.common

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.login.LoginActivity
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {
    @JvmField
    var binding: VB? = null
    /** The binding between onCreateView and onDestroyView; throws outside that window. */
    val mBinding: VB get() = binding!!
    protected val disposables = CompositeDisposable()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, mBinding throws and getBinding returns null until a new view is made.
        binding = null
        // clear rather than dispose keeps the container usable if the dialog's view is created
        // again.
        disposables.clear()
    }

    abstract fun initView()

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the binding, so initView may use mBinding.
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * The lambda runs at once; only the Disposable it returns is kept.
     */
    fun addDisposable(func: () -> Disposable) {
        disposables.add(func())
    }


    fun requireLoginThenRun(
        requestCode: Int? = null, source: String? = null, starter: () -> Unit
    ) {
        // Gated on VIP status; the login screen opens with no extras and no request code.
        if (RepositoryProvider.isVipUser()) {
            starter.invoke()
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    final override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /** The binding, as the Java listeners read it (getBinding()); null outside the view's life. */
    fun getBinding(): VB? = binding
}
