/*
 * Publishes each wrapped app version to the given MainViewModel's updateSubject; requestUpdate
 * uses it as its success handler.
 */
package app.framework.common.ui.main

import resource.Resource
import app.model.AppVersionNew

internal class MainViewModelRequestUpdateDisposable3(private val viewModel: MainViewModel) :
    Function1<Resource<AppVersionNew>, Unit> {
    override fun invoke(p1: Resource<AppVersionNew>) {
        val it: Resource<AppVersionNew> = p1
        this.viewModel.updateSubject.onNext(it)
    }

}
