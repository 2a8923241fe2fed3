/*
 * Narrows a popup list to a Maybe of its first act. The Maybe completes empty when the list is
 * empty, and any later acts are dropped.
 */
package com.elritix.data

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import app.model.PopupAct

internal object SinglePopupActsMapper : (List<PopupAct>) -> MaybeSource<out PopupAct> {
    override fun invoke(it: List<PopupAct>): MaybeSource<out PopupAct> {
        return if (it.isEmpty()) {
            Maybe.empty()
        } else {
            Maybe.just(it.first())
        }
    }
}
