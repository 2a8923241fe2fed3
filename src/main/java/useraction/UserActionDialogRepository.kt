package useraction

import domain.ActionDetail
import domain.ShowTime
import io.reactivex.Flowable
import io.reactivex.Single

/** The user-action dialogs' data: a page's dialogs by trigger and when each was last shown. */
interface UserActionDialogRepository {
    fun getUserActionDialogPageData(popPosition: String): Single<Map<String, ActionDetail>>

    fun getUserActionDialogPageShowTime(id: Int): Flowable<ShowTime>

    fun updateShowTime(id: Int)
}
