/*
 * Fetches user-action dialog configuration from the network API and keeps per-id show times in a
 * local database, both reached through the container. The two network reads pass the response
 * through ExceptionTransform.single() and then convert every raw action with
 * AppHelper.toPopActionDetail, keeping the map keys. Show times are stored as whole epoch seconds
 * in an Int. clearShowTimes compares stored times against a cutoff in the same seconds unit.
 */
package com.elritix.data.useraction

import api.UserActionApi
import com.elritix.common.transform.ExceptionTransform
import domain.ActionDetail
import domain.PageModel
import domain.PopData
import domain.ShowTime
import app.support.AppHelper
import io.reactivex.Flowable
import io.reactivex.Single
import useraction.UserActionDialogRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserActionDialogDataRepository(private val container: UserActionStore) : UserActionDialogRepository {
    override fun getUserActionDialogPageData(popPosition: String): Single<Map<String, ActionDetail>> {
        val appHelper = container.network
            .create(UserActionApi::class.java)
            .getPageData(popPosition)
            .compose(ExceptionTransform.single())
        return appHelper.map {
            it.mapValues { value ->
                AppHelper.toPopActionDetail(value.value)
            }.toMap()
        }
    }

    override fun getUserActionDialogPageShowTime(id: Int): Flowable<ShowTime> {
        val appHelper = container.database.userActionDao().queryShowTime(id).doOnSubscribe {
            container.saveShowTime(id, 0)
        }
        // subscribeOn(Schedulers.io()) applies to the whole upstream chain, so both the query and
        // the doOnSubscribe save run on the io scheduler rather than the caller's thread.
        return appHelper.map {
            ShowTime(it.id, it.time)
        }.subscribeOn(Schedulers.io())
    }

    override fun updateShowTime(id: Int) {
        // The current time is divided by 1000 to get whole seconds and truncated to Int, which is
        // the same unit as the cutoff used in clearShowTimes.
        container.saveShowTime(
            id,
            (System.currentTimeMillis() / 1000).toInt()
        )
    }

    fun clearShowTimes(all: Boolean) {
        if (all)
            container.database.userActionDao().deleteAll()
        else {
            // The cutoff is now minus 3600*24*30 = 2,592,000 seconds. At 1,700,000,000 this gives
            // 1,697,408,000, and older rows are deleted.
            container.database.userActionDao()
                .deleteBefore((System.currentTimeMillis() / 1000 - 3600 * 24 * 30).toInt())
        }
    }

    fun getUserActionDialogData(): Single<PageModel> {
        val create = container.network
            .create(UserActionApi::class.java)
        return create
            .getDialogData().compose(ExceptionTransform.single())
            .map {
                // Each pop's enabled flag becomes actionGroup, and each of its actions is
                // converted one by one.
                PageModel(
                    expireTime = it.expireTime,
                    pops = it.pops.mapValues { value ->
                        PopData(actionGroup = value.value.enabled, actionMap = value.value.actions.mapValues { action ->
                            AppHelper.toPopActionDetail(action.value)
                        }.toMap())
                    }.toMap()
                )
            }

    }
}
