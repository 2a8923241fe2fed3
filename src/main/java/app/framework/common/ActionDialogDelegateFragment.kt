/*
 * Picks and shows action dialogs for a page, using the configuration cached in the application's
 * sessionHolder. onCreate calls setupRemoteData, which either enqueues a worker to refresh that
 * cache or goes straight to handlePageData. Pages flagged actionGroup ask the view model for their
 * action map. The map comes back through pageSubject, is merged into sessionHolder by the
 * subscription made in onAttach, and is then passed to tryShowDialog. tryShowDialog checks the
 * action's time window and its last stored show time, and showDialog then builds the dialog, logs
 * the event and records a new show time. tryExit reuses the same path for exit prompts.
 */
package app.framework.common

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.framework.common.actiondialog.ActionDialogWorker
import app.framework.common.injection.RepositoryProvider
import app.framework.common.view.actiondialog.ActionDialog
import app.framework.common.view.actiondialog.ActionTypeFiveDialog
import app.framework.common.view.actiondialog.ActionTypeThreeView
import app.framework.common.view.actiondialog.ActionTypeTwoView
import app.framework.common.view.actiondialog.DialogType4
import app.framework.common.view.actiondialog.DialogType6
import app.framework.common.view.actiondialog.Type1ActionDialog
import group.deny.app.analytics.BookEventTracker
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import domain.ActionDetail
import domain.PageModel
import domain.PopData

class ActionDialogDelegateFragment : Fragment() {

    companion object {
        const val ZERO = 0
    }

    /**
     * The view model is scoped to this fragment and supplies pageSubject, requestData, the
     * repository and a disposable container used by showDialog.
     */
    private val mViewModel by viewModels<BaseFragmentViewModel> {
        BaseFragmentViewModel.ViewModelFactory()
    }

    /**
     * Holds the pageSubject subscription; it is cleared in both onDestroy and onDetach.
     */
    private val mDisposable by lazy { CompositeDisposable() }

    /**
     * Set from the "page" argument in onCreate, or empty if it is absent; tryExit uses it unless
     * byLock selects "APP".
     */
    var page: String = ""

    /**
     * Needs an attached context, and the cast throws if the application is not a
     * MatrixApplication.
     */
    private val _app by lazy { requireContext().applicationContext as MatrixApplication }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Subscribing in onAttach, which runs before onCreate, means results requested by
        // setupRemoteData and handlePageData cannot arrive before anyone is listening.
        val data = mViewModel.pageSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val page = it.page
                _app.sessionHolder?.let { holder ->
                    holder.pops = holder.pops + (page to PopData(holder.pops[page]?.actionGroup ?: true, it.map))
                }
                val pageConfig = _app.sessionHolder?.pops?.get(page)
                when {
                    // Null here only when sessionHolder is null, because the entry was just
                    // written.
                    pageConfig == null -> {
                        //do nothing
                    }
                    page == "APP" -> {
                        tryShowDialog(page, pageConfig, "foreground")
                    }
                    else -> {
                        tryShowDialog(page, pageConfig, "enter")
                    }
                }
            }
        mDisposable.add(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance survives configuration changes, so onCreate and its setupRemoteData
        // call are not repeated then.
        retainInstance = true
        page = arguments?.getString("page") ?: ""
        setupRemoteData(page)
    }

    override fun onDestroy() {
        mDisposable.clear()
        super.onDestroy()
    }

    override fun onDetach() {
        mDisposable.clear()
        super.onDetach()
    }

    /**
     * When actionGroup is true, the dialogs come later through pageSubject rather than from the
     * cached config.
     */
    fun handlePageData(page: String, sessionHolder: PageModel) {
        val pageConfig = sessionHolder.pops[page]
        when {
            pageConfig == null -> {
                //do nothing
            }
            pageConfig.actionGroup -> {
                mViewModel.requestData(page)
            }
            else -> {
                if (page == "APP") {
                    tryShowDialog(page, pageConfig, "foreground")
                } else {
                    tryShowDialog(page, pageConfig, "enter")
                }
            }
        }
    }

    fun tryExit(byLock: Boolean, unlockReader: Boolean): Boolean {
        // A lock-triggered exit always uses the "APP" config, whatever page this fragment serves.
        val page = if (byLock) "APP" else page
        val pageConfig = _app.sessionHolder?.pops?.get(page)
        // The "reader" page only qualifies when unlockReader is set.
        return if (
            page.isNotEmpty() &&
            _app.sessionHolder != null &&
            pageConfig != null &&
            (unlockReader || page != "reader")
        ) {
            val type = when {
                // tryShowDialog does not count "exit_from_unlock" as an exit type, so this path
                // returns false even when a dialog appears.
                unlockReader -> "exit_from_unlock"
                else -> "exit"
            }
            tryShowDialog(page, pageConfig, type)
        } else {
            false
        }
    }

    fun setupRemoteData(page: String) {
        val sessionHolder = _app.sessionHolder
        // expireTime is in seconds, so an expireTime of 100 means the cache expires at 100000 ms.
        // A stale store state in pageId also forces a refresh.
        val needsRequest = sessionHolder == null ||
                sessionHolder.expireTime * 1000L <= System.currentTimeMillis() ||
                sessionHolder.pageId != RepositoryProvider.getStoreState()
        if (needsRequest) {
            val workRequest = OneTimeWorkRequestBuilder<ActionDialogWorker>().build()
            WorkManager.getInstance(requireContext().applicationContext).enqueue(workRequest)
            WorkManager.getInstance(requireContext().applicationContext)
                .getWorkInfoByIdLiveData(workRequest.id)
                .observe(this, WorkSucceededObserver(this, page))
        } else {
            sessionHolder?.let { handlePageData(page, it) }
        }
    }

    fun tryShowDialog(
        page: String,
        pageConfig: PopData,
        type: String
    ): Boolean {
        var dialogShow = false
        pageConfig.actionMap[type]?.let {
            // Both bounds are exclusive and given in seconds, so an action with startTime 10 and
            // endTime 20 is live only strictly between 10000 ms and 20000 ms.
            if (
                System.currentTimeMillis() > it.startTime * 1000L &&
                System.currentTimeMillis() < it.endTime * 1000L
            ) {
                val record =
                    mViewModel.repository.getUserActionDialogPageShowTime(it.id).observeOn(Schedulers.io()).blockingFirst()
                when (it.type) {
                    2 -> {
                        // A record time of 0 or less means the dialog was never shown. With
                        // record.time 1000 and intervalSeconds 60, the dialog shows again once now
                        // exceeds 1060000 ms.
                        if (
                            record.time <= 0 ||
                            (System.currentTimeMillis() - record.time * 1000L) >
                            it.intervalSeconds * 1000L
                        ) {
                            showDialog(page, it, type)
                            dialogShow = true
                        }
                    }
                    1 -> {
                        // Type 1 shows at most once. Action types other than 1 and 2 are never
                        // shown.
                        if (record.time <= 0) {
                            showDialog(page, it, type)
                            dialogShow = true
                        }
                    }
                }
            }
        }
        // "enter" and "foreground" always give false, so only a shown exit dialog makes the result
        // true.
        val isExit = dialogShow && (
                type == "exit" ||
                        type == "exit_from_free" ||
                        type == "exit_from_vip"
                )
        return isExit
    }

    fun showDialog(
        page: String,
        it: ActionDetail,
        type: String
    ) {
        val activity = requireActivity()
        // An unmatched dialogType gives null, and nothing is displayed.
        val dialog: ActionDialog? = when (it.dialogType) {
            1 -> {
                Type1ActionDialog(activity)
            }
            2 -> {
                ActionTypeTwoView(activity)
            }
            3 -> {
                ActionTypeThreeView(activity)
            }
            4 -> {
                DialogType4(activity)
            }
            5 -> {
                ActionTypeFiveDialog(activity)
            }
            6 -> {
                DialogType6()
            }
            else -> {
                null
            }
        }
        dialog?.setPage(page)
        dialog?.setPrimaryClickListener(
            ExitTypeClickListener(
                type,
                page,
                this
            )
        )
        dialog?.bindData(it)
        dialog?.setSecondaryClickListener(PopupDetailClickListener(this, it, dialog))
        // A DialogFragment-based dialog is shown through childFragmentManager; other dialogs show
        // themselves. Both paths log the same event with the page and the action id.
        if (dialog is DialogFragment) {
            //使用 DialogFragment 形式显示。
            dialog.show(childFragmentManager, "DialogType6")
            BookEventTracker.logEventDialogShow(
                page,
                it.id.toString(),
            )
        } else if (dialog != null) {
            dialog.show()
            BookEventTracker.logEventDialogShow(
                page,
                it.id.toString(),
            )
        }
        // This runs even when dialogType matched nothing. It writes on the io scheduler, and its
        // disposable is held by the view model.
        val d = Completable.fromAction {
            mViewModel.repository.updateShowTime(it.id)
        }.subscribeOn(Schedulers.io()).subscribe()
        mViewModel.disposables.add(d)
    }
}
