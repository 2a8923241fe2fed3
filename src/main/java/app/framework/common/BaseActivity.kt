/*
 * Base for the app's activities. It fixes portrait orientation, sends the back key through an
 * action-dialog delegate fragment found by tag, and gates actions behind login or VIP state. On
 * back, the current page's exit dialog is offered first, then the delegate's own exit handling,
 * and the activity closes only when neither takes the press. On each start it schedules the daily
 * VIP reward job if that has not yet run today, and it watches the job's result for the activity's
 * lifetime to show it as a dialog.
 */
package app.framework.common

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.rewards.VipRewardsDialog
import com.elritix.data.SystemDataRepository
import domain.ActionDetail
import app.util.AppUtils
import app.work.WorkScheduler

abstract class BaseActivity : BaseConfigActivity() {
    companion object {
        const val DEFAULT_REQUEST_CODE = 0

        /**
         * Returns true when the delegate took the dismissal. It returns false when there is no
         * delegate or the fragment is of another type, so the caller goes on with the normal back
         * action.
         */
        fun BaseActivity.tryDismissActionDialog(
                useFreeText: Boolean = false,
                bindEmail: Boolean = false,
                isFromBackPress: Boolean = false,
                preloadIfNull: Boolean = false
        ): Boolean {
            return actionDialogFragment?.let { fragment ->
                if (fragment !is ActionDialogDelegateFragment) return@let false

                // 先尝试弹出当前页面的退出弹窗，没有弹出时再退出
                if (isFromBackPress) {
                    val page = fragment.page
                    // The exit dialog can show only when the delegate knows its page and the
                    // session holds popup data for that page.
                    val pageData = (application as MatrixApplication).sessionHolder?.pops?.get(page)
                    return@let if (page.isNotEmpty()
                            && pageData != null
                            && fragment.tryShowDialog(page, pageData, "exit_from_${if (useFreeText) "free" else "vip"}")
                    ) true else fragment.tryExit(bindEmail, preloadIfNull)
                } else {
                    return@let fragment.tryExit(bindEmail, preloadIfNull)
                }
            }
                    ?: false
        }
    }

    class PageData(val page: String, val map: Map<String, ActionDetail>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Resolved on first access and kept: a null found then stays null for the rest of the
     * activity's life.
     */
    val actionDialogFragment: Fragment? by lazy { supportFragmentManager.findFragmentByTag("ActionDialogDelegateFragment") }

    fun requireLoginThenCall(
            requestCode: Int? = null, source: String? = null, call: () -> Unit
    ) {
        // Gated on VIP status; otherwise the login screen opens with no extras.
        if (RepositoryProvider.isVipUser()) {
            call.invoke()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /** Runs [call] once signed in (a positive store state); otherwise opens the login screen. */
    fun requireLoginThenRun(source: String? = null, call: () -> Unit) {
        if (RepositoryProvider.getStoreState() > 0) {
            call.invoke()
        } else {
            startActivity(Intent(this, LoginActivity::class.java).putExtra("source_page", source))
        }
    }

    override fun onBackPressed() {
        val result = tryDismissActionDialog()
        if (!result) {
            super.onBackPressed()
        }
    }

    /**
     * Final so subclasses cannot route around the back handling: the back key always ends in
     * onBackPressed and is reported as handled.
     */
    final override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBackPressed()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onStart() {
        super.onStart()
        val lastGotTime = RepositoryProvider.getSystemRepository().getPreferenceTime()
        val gmt8Time = System.currentTimeMillis()
        // 当天还没领取过时，启动领取 VIP 每日奖励的任务
        if (RepositoryProvider.isStoreActive() &&
                (lastGotTime == 0L || !AppUtils.isSameDayGmt8(lastGotTime, gmt8Time))) {
            (WorkScheduler.createWorkRequest("GetVipDailyRewardsWorkerFox", null) as OneTimeWorkRequest)
                    .apply { WorkScheduler.workManager.beginUniqueWork("GetVipDailyRewardsWorkerFox", ExistingWorkPolicy.REPLACE, this).enqueue() }
                    .id.let { uuid ->
                        WorkScheduler.workManager.getWorkInfoByIdLiveData(uuid).observe(this, Observer<WorkInfo?> { info ->
                            if (info == null || info.state != WorkInfo.State.SUCCEEDED) return@Observer
                            val gift = info.outputData.getString("OUTPUT_STR") ?: return@Observer
                            // The output must be a comma-separated string with more than two
                            // fields and a first field other than "0". For example, "5,coins,1"
                            // shows a dialog with "5" and "coins", while "5,coins" and "0,coins,1"
                            // show none.
                            val items = gift.split(",")
                            if (items.size > 2 && items[0] != "0") {
                                VipRewardsDialog(items[0], items[1]).show(supportFragmentManager, "VipRewardsDialog")
                            }
                        })
                    }
        }
    }
}
