/*
 * Pushes each act it is called with into the view model's actsSubject.
 */
package app.framework.common.ui.discover

import app.model.PopupAct

class ActSubjectForwarder(private val viewModel: PopupActViewModel) : (PopupAct) -> Unit {
    override fun invoke(act: PopupAct) {
        viewModel.actsSubject.onNext(act)
    }
}
