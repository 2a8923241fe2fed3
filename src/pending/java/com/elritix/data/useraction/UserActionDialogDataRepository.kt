package com.elritix.data.useraction

import api.UserActionApi
import com.bumptech.glide.load.engine.q_2
import com.elritix.common.network.NetworkClient
import com.elritix.common.transform.SingleTransform
import domain.ActionDetail
import domain.PageModel
import domain.PopData
import domain.ShowTime
import io.reactivex.internal.operators.flowable.f_2
import libraryversion.SearchCache
import mapping.toPopActionDetail
import io.reactivex.Flowable
import io.reactivex.Single
import remote.RemoteSource
import repository.UserActionDialogRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import storage.DatabaseHolder

class UserActionDialogDataRepository(private val container: q_2) : UserActionDialogRepository {
    override fun getUserActionDialogPageData(popPosition: String): Single<Map<String, ActionDetail>> {
        val appHelper = ((container.n as RemoteSource).network as NetworkClient)
            .create(UserActionApi::class.java)
            .getPageData(popPosition)
            .compose(SingleTransform)
        return appHelper.map {
            // Keys are kept as returned; only each value is converted to an ActionDetail.
            it.mapValues { value ->
                value.value.toPopActionDetail()
            }.toMap()
        }
    }

    override fun getUserActionDialogPageShowTime(id: Int): Flowable<ShowTime> {
        val appHelper = f_2(
            ((container.o as SearchCache).databaseHolder as DatabaseHolder).appDatabase.userActionDao().queryShowTime(id)
        ) {
            (container.o as SearchCache).saveValue(id, 0)
        }
        // Each stored row becomes a ShowTime with the same id and time, and the work runs on the
        // background scheduler.
        return io.reactivex.internal.operators.flowable.q_2(appHelper) {
            ShowTime(it.id, it.time)
        }.runOn(Schedulers.io())
    }

    override fun updateShowTime(id: Int) {
        (container.o as SearchCache).saveValue(
            id,
            (System.currentTimeMillis() / 1000).toInt()
        )
    }

    /**
     * When all is true, every stored show time is dropped; otherwise only rows older than the
     * 30-day cutoff go.
     */
    fun clearShowTimes(all: Boolean) {
        if (all)
            ((container.o as SearchCache).databaseHolder as DatabaseHolder).appDatabase.userActionDao().deleteAll()
        else {
            ((container.o as SearchCache).databaseHolder as DatabaseHolder).appDatabase.userActionDao()
                .deleteBefore((System.currentTimeMillis() / 1000 - 3600 * 24 * 30).toInt())
        }
    }

    fun getUserActionDialogData(): Single<PageModel> {
        val create = ((container.n as RemoteSource).network as NetworkClient)
            .create(UserActionApi::class.java)
        return create
            .getDialogData().compose(SingleTransform)
            .map {
                // The pops keys stay as the server sent them; each pop's enabled flag becomes
                // actionGroup and its actions are converted one by one.
                PageModel(
                    expireTime = it.expireTime,
                    pops = it.pops.mapValues { value ->
                        PopData(actionGroup = value.value.enabled, actionMap = value.value.actions.mapValues { action ->
                            action.value.toPopActionDetail()
                        }.toMap())
                    }.toMap()
                )
            }

    }
}
