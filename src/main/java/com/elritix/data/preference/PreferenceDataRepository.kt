/*
 * Connects preference screens to the remote preference API and to the local drawer cache. Each
 * network method casts a member of the injected clients holder to PreferenceRemote and wraps its
 * arguments in a request model. It then maps the reply to an app-level type and passes errors
 * through ExceptionTransform.single(). cachePreferList makes no network call: it serializes the
 * tags to JSON with the cache client's Moshi serializer and stores them under one key.
 */
package com.elritix.data.preference

import io.reactivex.schedulers.Schedulers
import a1.PreferenceRemote
import androidx.appcompat.widget.f_2
import com.squareup.moshi.Types
import com.elritix.common.network.model.MessageModel
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.drawer.cache.DrawerCache
import com.elritix.data.drawer.cache.CacheClient
import com.elritix.data.preference.network.model.PrefersItemModel
import com.elritix.data.preference.network.model.PrefersModel
import com.elritix.data.preference.network.model.ReadPrefersModel
import com.elritix.data.preference.network.model.ReadingPrefersModel
import com.elritix.data.preference.network.model.SectionsModel
import app.model.Notice
import preference.PreferenceRepository
import app.preference.Prefer
import app.preference.PrefersList
import app.preference.ReadingPrefers
import io.reactivex.Single
import app.view.ViewFinder
import va.PreferenceApi

class PreferenceDataRepository(@JvmField val clients: f_2) : PreferenceRepository {

    /**
     * The single sex value is sent as a one-element IntArray. Each returned item becomes a Prefer
     * with its section id, title and selected flag, keeping the server's order.
     */
    override fun getUserReadingPrefers(sex: Int): Single<ReadingPrefers> {
        val remote = clients.n as PreferenceRemote
        return (remote.api as PreferenceApi).getUserReadingPrefers(SectionsModel(intArrayOf(sex)))
            .map { prefers: ReadingPrefersModel ->
                ReadingPrefers(prefers.list.map { Prefer(it.sectionId, it.tagTitle, it.isSelect) })
            }
            // Off the caller's thread, so the screen that asks has subscribed to the answer.
            .subscribeOn(Schedulers.io())
            .compose(ExceptionTransform.single())
    }

    /**
     * Each call overwrites the whole stored list under "prefers_list", and an empty list stores an
     * empty JSON array.
     */
    override fun cachePreferList(list: List<PrefersList>) {
        list.map { PrefersItemModel(it.tagValue, it.tagType) }
        val cache = clients.o as DrawerCache
        val models = list.map { PrefersItemModel(it.tagValue, it.tagType) }
        val serializer = (cache.n as CacheClient).serializer
        // The List<PrefersItemModel> type is built explicitly because the element type is erased
        // at runtime, and Moshi needs it to choose the adapter.
        cache.putString(
            "prefers_list",
            serializer.adapter<List<PrefersItemModel>>(
                Types.newParameterizedType(List::class.java, PrefersItemModel::class.java)
            ).toJson(models)
        )
    }

    /**
     * Unlike the read call, this chain sets no subscribeOn, so the request runs on whichever
     * thread subscribes.
     */
    fun saveUserPrefers(list: List<PrefersList>, sex: Int): Single<Notice> {
        val remote = clients.n as PreferenceRemote
        val model = PrefersModel(1, sex, list.map { PrefersItemModel(it.tagValue, it.tagType) })
        val single = (remote.api as PreferenceApi).saveUserPrefers(model)
        return single.map { message: MessageModel -> ViewFinder.toNotice(message) }
            .compose(ExceptionTransform.single())
    }

    /**
     * The ids are passed through unchanged, so duplicates or an empty array reach the API as
     * given.
     */
    fun saveUserReadingPrefers(sectionIds: IntArray): Single<Notice> {
        val remote = clients.n as PreferenceRemote
        val single = (remote.api as PreferenceApi).saveUserReadingPrefers(ReadPrefersModel(sectionIds))
        return single.map { message: MessageModel -> ViewFinder.toNotice(message) }
            .compose(ExceptionTransform.single())
    }
}
