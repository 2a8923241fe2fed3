/*
 * Lifecycle observer that asks Google Play whether a newer app version exists and starts the Play
 * in-app update flow on the given activity. It prefers a flexible update and falls back to an
 * immediate one. updateApp records the reminder time in the repository cache and registers an
 * install-state listener, which onDestroy removes. Subclasses override onUpdateDownloaded to react
 * when a flexible download has finished, then call completeUpdate to install it.
 */
package group.deny.common

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.framework.common.injection.RepositoryProvider
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.elritix.data.SystemDataRepository
import app.util.AppUtils.isSameDayGmt8

open class InAppUpdateLifecycle(val activity: Activity) : LifecycleObserver {

	private val systemDataRepository =
		RepositoryProvider.getSystemRepository() as SystemDataRepository
	private val appUpdateManager: AppUpdateManager by lazy {
		AppUpdateManagerFactory.create(activity)
	}
	private val installStateListener = InstallStateListener(this)

	/**
	 * 为 true 时每次都提醒，不受同一天的限制
	 */
	private val alwaysRemind = true

	/**
	 * The query is asynchronous, so the listener runs later. If an update is already downloaded,
	 * onUpdateDownloaded is called instead of starting a new flow.
	 */
	fun updateApp(updateType: Int = AppUpdateType.FLEXIBLE) {
		val updateInfo = appUpdateManager.appUpdateInfo
		updateInfo.addOnSuccessListener {
			// 下载完成
			if (it.installStatus() == InstallStatus.DOWNLOADED) {
				onUpdateDownloaded()
				return@addOnSuccessListener
			}
			if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
				val lastRemindTime =
					systemDataRepository.dataSources.cache.getLong("last_remind_in_app_update_time")
				// 如果在同一天则不提醒
				if (lastRemindTime == 0L || !isSameDayGmt8(lastRemindTime, System.currentTimeMillis())
					|| alwaysRemind
				) {
					if (updateType == AppUpdateType.FLEXIBLE && it.isUpdateTypeAllowed(
							com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(
								AppUpdateType.FLEXIBLE
							)
						)
					) {
						appUpdateManager.startUpdateFlowForResult(
							it,
							AppUpdateType.FLEXIBLE,
							activity,
							0
						)
					} else if (it.isUpdateTypeAllowed(
							com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(
								AppUpdateType.IMMEDIATE
							)
						)
					) {
						appUpdateManager.startUpdateFlowForResult(
							it,
							AppUpdateType.IMMEDIATE,
							activity,
							0
						)
					}
					systemDataRepository.dataSources.cache.putLong(
						"last_remind_in_app_update_time",
						System.currentTimeMillis()
					)
				}
			}
		}
		appUpdateManager.registerListener(installStateListener)
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	fun onCreate() {
		// Automatic checks on create happen only when alwaysRemind is false; otherwise callers
		// invoke updateApp directly.
		if (!alwaysRemind) {
			updateApp()
		}
	}

	open fun onUpdateDownloaded() {}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	fun onDestroy() {
		appUpdateManager.unregisterListener(installStateListener)
	}

	/** Installs a downloaded flexible update (the settings screen's snackbar action). */
	fun completeUpdate() {
		appUpdateManager.completeUpdate()
	}
}
