/*
 * Stores a loaded ConfigMap for one user. It stamps the update time, wipes that user's cached
 * configs, then inserts one database row per config.
 */
package com.elritix.data

import app.support.AppHelper
import app.model.ConfigMap

internal class AdsConfigSaver(
    private val repository: AdsDataRepository,
    private val oldUserId: Int,
) : (ConfigMap) -> Unit {
    override fun invoke(configMap: ConfigMap) {
        repository.setConfigUpdateTime(System.currentTimeMillis())

        // -1 selects the current tokenVersion, and any other value, such as 5, is used as given.
        // The update-time stamp above always uses the current tokenVersion.
        val userId = if (oldUserId == -1) repository.coreStore.tokenVersion else oldUserId

        repository.coreStore.localProvider.run {
            clearUserCache(userId)

            configMap.configs.values.forEach {
                databaseHolder.database.adsConfigDao().insert(AppHelper.toPartialBook(it, userId))
            }
        }
    }
}
