/*
 * Wraps an AppVersionNew in a Resource through the single-argument constructor, as a mapping
 * function.
 */
package app.framework.common.ui.settings

import app.model.AppVersionNew
import resource.Resource

private object UpdateResultWrapper : (AppVersionNew) -> Resource<AppVersionNew> {
    override fun invoke(it: AppVersionNew): Resource<AppVersionNew> {
        return Resource(it)
    }
}
