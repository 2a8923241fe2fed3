package app.service

import app.model.ActOperation
import app.model.PopupAct
import io.reactivex.Flowable

interface DraftApi {
    /**
     * Returns a Flowable, so the draft list may be emitted more than once.
     */
    fun loadDrafts(index: Int): Flowable<MutableList<PopupAct>>

    fun clearDrafts()

    fun saveDraft(application: ActOperation)

    fun deleteDraft(popup: PopupAct)

    /** The splash campaign saveDraft cached, with the time it was saved (0 and null when none). */
    fun getActSplash(): Pair<Long, ActOperation?>

    /** Stores a popup with its display time, so the next load knows when it was last shown. */
    fun savePopupAct(popup: PopupAct)
}
