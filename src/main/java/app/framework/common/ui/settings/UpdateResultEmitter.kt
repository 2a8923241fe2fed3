/*
 * Passes each update-check Resource unchanged to the settings view model's resultSubject for its
 * subscribers.
 */
package app.framework.common.ui.settings

import app.model.AppVersionNew
import resource.Resource

class UpdateResultEmitter(private val viewModel: SettingsViewModel) :
    (Resource<AppVersionNew>) -> Unit {
    override fun invoke(p1: Resource<AppVersionNew>) {
        viewModel.resultSubject.onNext(p1)
    }
}
