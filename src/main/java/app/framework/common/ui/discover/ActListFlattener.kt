/*
 * Returns the given act list itself, unchanged, typed as Iterable.
 */
package app.framework.common.ui.discover

import app.model.PopupAct

object ActListFlattener : (List<PopupAct>) -> Iterable<PopupAct> {
    override fun invoke(acts: List<PopupAct>) = acts
}
