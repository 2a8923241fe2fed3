/*
 * Acts as a callback on a theme config list that ignores the list and invalidates RxStore's entry
 * for the given cache key.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.ThemeConfigModel

class FetchThemeConfigCallback(
    themeDataRepository: ThemeDataRepository,
    private val cacheKey: String
) : (List<ThemeConfigModel>) -> Unit {
    override fun invoke(list: List<ThemeConfigModel>) {
        RxStore.invalidate(cacheKey)
    }
}
