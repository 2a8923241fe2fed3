/*
 * Gives fragments a fragment-scoped UpToViewModel and mirrors two of its streams into observable
 * fields. In onAttach it subscribes on the main thread to upToSubject and to downloadSubject,
 * taking the pair's second value. The abstract hooks fire only when a written value differs from
 * the previous one. The view model is built lazily from the platform list filtered for Play
 * Services availability and from initialUpToValue, which defaults to 3.
 */
package app.framework.common.ui.payment

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.framework.common.BaseFragment
import com.google.android.gms.common.GoogleApiAvailability
import config.PaymentConfig
import kotlin.properties.Delegates

abstract class UpToFragment<VB : ViewBinding>(private val initialUpToValue: Int = 3) : BaseFragment<VB>() {

    /**
     * Starts at 0, so a first emission of 0 does not call the hook.
     */
    protected var mUpToValue: Int by Delegates.observable(0) { _, old, new ->
        if (old != new) {
            onUpToValueChanged()
        }
    }

    protected var mDownloadValue: Int by Delegates.observable(0) { _, old, new ->
        if (old != new) {
            onDownloadValueChanged()
        }
    }

    /**
     * First used in onAttach after super.onAttach, when requireContext inside platforms already
     * succeeds.
     */
    protected val viewModel: UpToViewModel by lazy {
        ViewModelProvider(
            this,
            UpToViewModel.Factory(platforms, initialUpToValue)
        )[UpToViewModel::class.java]
    }

    abstract fun onUpToValueChanged()

    abstract fun onDownloadValueChanged()

    // "googleplay" is dropped when the availability check reports a non-zero status, unless it is the only source
    private val platforms: List<String> by lazy {
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        PaymentConfig.platforms.toMutableList().apply {
            if (size != 1 && status != 0) {
                remove("googleplay")
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)


        // Switching to the main thread makes the field writes and the subclass hooks run on the UI
        // thread. The subscriptions are kept in the base class's disposables.
        disposables.addAll(
            viewModel.upToSubject.hide()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { mUpToValue = it },
            viewModel.downloadSubject.hide()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { mDownloadValue = it.second },
        )

    }

    companion object {
        /** Static marker the Java callback wrapper reads; the fragment has no delegated properties. */
        @JvmField
        val properties: Array<kotlin.reflect.KProperty<Any>> = emptyArray()
    }
}
