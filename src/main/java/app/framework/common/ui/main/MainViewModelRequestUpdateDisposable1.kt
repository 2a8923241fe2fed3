/*
 * Wraps each loaded app version in a Resource; requestUpdate maps getSettings results through it
 * before publishing.
 */
package app.framework.common.ui.main

import resource.Resource
import app.model.AppVersionNew

internal object MainViewModelRequestUpdateDisposable1 : Function1<AppVersionNew, Resource<AppVersionNew>> {
    override fun invoke(p1: AppVersionNew): Resource<AppVersionNew> {
        val result: AppVersionNew = p1
        return Resource(result)
    }
}
