/*
 * Keeps popup acts in a local database table and one splash act as JSON in a key-value cache, with
 * the splash keys scoped to the current user through coreStore.tokenVersion. fetchPopupActs pulls
 * the remote popup list, replaces the whole table with it and then emits the acts, while
 * loadDrafts observes the table and rebuilds each row as a PopupAct. saveDraft writes the splash
 * act plus a timestamp, getActSplash reads both back, and clearDrafts removes the JSON entry.
 * Single-row deletes and inserts run on the io scheduler without the caller waiting.
 */
package com.elritix.data

import com.tencent.mmkv.MMKV
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.ActOperationModelJsonAdapter
import entity.PopupActEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.model.ActOperation
import app.model.PopupAct
import app.service.DraftApi
import app.mapper.ModelMapper
import app.framework.common.ui.library.FolderUpdateRunnable

class ActDataRepository(@JvmField val coreStore: CoreStore) : DraftApi {
    override fun loadDrafts(userId: Int): Flowable<MutableList<PopupAct>> =
        coreStore.localProvider.databaseHolder.database.popupActDao().observe(userId).map {
            // Each row becomes one PopupAct, with popupId narrowed from Long with toInt. Empty
            // segments are filtered out, so a row with "1.0|2.0|3.0|4.0" gives floatArrayOf(1f,
            // 2f, 3f, 4f), and an empty string gives an empty array instead of failing in toFloat.
            it.mapTo(mutableListOf()) { m ->
                PopupAct(
                    m.popupId.toInt(),
                    m.title,
                    m.desc,
                    m.image,
                    m.url,
                    m.startTime,
                    m.endTime,
                    m.popPosition,
                    m.icon,
                    // rects are cached as "|"-separated floats
                    m.cancelRect.split("|").filter { s -> s.isNotEmpty() }.map { s -> s.toFloat() }.toFloatArray(),
                    m.confirmRect.split("|").filter { s -> s.isNotEmpty() }.map { s -> s.toFloat() }.toFloatArray(),
                    m.displayTime
                )
            }
        }

    override fun clearDrafts() {
        val cacheStore = coreStore.cache
        val userId = coreStore.tokenVersion
        val prefix = cacheStore.keyPrefix()
        // The entry is removed only when a non-blank value is stored, and the removal goes through
        // MMKV's default instance under the same key saveDraft builds. The separate timestamp
        // entry is not touched here.
        if (cacheStore.getString("$prefix:act_splash:$userId", "").isNotBlank()) {
            MMKV.defaultMMKV().remove("$prefix:act_splash:$userId")
        }
    }

    override fun saveDraft(act: ActOperation) {
        val cacheStore = coreStore.cache
        val model = ActOperationModel(
            act.id, act.title, act.desc, act.url, act.groupId, act.startTime, act.endTime, act.updateTime, act.popPosition,
            act.popType, act.popRelationId, act.image, act.cancelRect, act.confirmRect, act.type
        )
        // The key changes with tokenVersion, so each user has at most one cached splash act, and a
        // new save replaces the previous one.
        val userId = coreStore.tokenVersion
        val prefix = cacheStore.keyPrefix()
        val key = "$prefix:act_splash:$userId"
        // The model is serialized with the generated Moshi adapter, and getActSplash must use the
        // same adapter to read it back.
        cacheStore.putString(key, ActOperationModelJsonAdapter((cacheStore.n as CacheClient).moshi()).toJson(model))
        cacheStore.putLong("$prefix:$key:time", System.currentTimeMillis())
    }

    /** The splash act saveDraft cached for this user, with when it was cached; (0, null) when none is. */
    override fun getActSplash(): Pair<Long, ActOperation?> {
        val cacheStore = coreStore.cache
        val key = "${cacheStore.keyPrefix()}:act_splash:${coreStore.tokenVersion}"
        val json = cacheStore.getString(key, "")
        // A blank value returns before any parsing, so no timestamp is read in that case.
        if (json.isBlank()) return Pair(0L, null)
        val model = ActOperationModelJsonAdapter((cacheStore.n as CacheClient).moshi()).fromJson(json)
        // If fromJson yields null, the stored timestamp is still returned, paired with a null act.
        return Pair(cacheStore.getLong("${cacheStore.keyPrefix()}:$key:time"), model?.let { with(ModelMapper) { it.toActOperation() } })
    }

    override fun deleteDraft(act: PopupAct) {
        // The delete runs on an io thread, and this method returns before it finishes.
        Completable.fromAction { coreStore.localProvider.databaseHolder.database.popupActDao().delete(act.id) }
            .subscribeOn(Schedulers.io()).subscribe()
    }

    override fun savePopupAct(act: PopupAct) {
        // The row fetchPopupActs writes too (rects joined with "|"), inserted off the caller's thread.
        Completable.fromAction(FolderUpdateRunnable(this, act, 1)).subscribeOn(Schedulers.io()).subscribe()
    }

    fun fetchPopupActs(): Single<List<PopupAct>> {
        return coreStore.remoteProvider.api.getPopupList()
            .doOnSuccess { model ->
                val localProvider = coreStore.localProvider
                // Rects are joined with "|", so [1f, 2f] is stored as "1.0|2.0", which is the form
                // loadDrafts splits back.
                val bs = model.data.map {
                    PopupActEntity(
                        it.id.toLong(),
                        it.popPosition,
                        it.title,
                        it.desc,
                        it.image,
                        it.url,
                        it.startTime,
                        it.endTime,
                        it.icon,
                        it.cancelRectF.joinToString("|"),
                        it.confirmRectF.joinToString("|"),
                        it.displayTime
                    )
                }
                // clear runs before insertAll, so the table holds only the latest server list, and
                // an empty reply leaves it empty. Because doOnSuccess runs before map, the table
                // is already replaced when subscribers get the list.
                localProvider.databaseHolder.database.popupActDao().clear()
                localProvider.databaseHolder.database.popupActDao().insertAll(bs)
            }
            .map {
                // The emitted acts are built straight from the network models and are not read
                // back from the database.
                it.data.map { model ->
                    PopupAct(
                        model.id,
                        model.title,
                        model.desc,
                        model.image,
                        model.url,
                        model.startTime,
                        model.endTime,
                        model.popPosition,
                        model.icon,
                        model.cancelRectF,
                        model.confirmRectF,
                        model.displayTime
                    )
                }
            }
    }
}
