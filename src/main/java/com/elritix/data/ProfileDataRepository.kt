/*
 * Serves profile and ranking remote calls: each method asks the API held by holder's
 * remoteProvider for a Single, maps the response through a matching function object, then applies
 * ExceptionTransform.single().
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import app.model.Notice
import app.model.ShareInfo2
import app.service.RankingApi
import io.reactivex.Single

class ProfileDataRepository(@JvmField val holder: CoreStore) : RankingApi {

    /**
     * The transform is composed after map, so it receives failures from both the request and the
     * mapping.
     */
    fun followAuthor(authorId: Int, isFollow: Int): Single<Notice> {
        return holder.remoteProvider.api.followAuthor(authorId, isFollow)
            .map(FollowAuthorFunction::invoke)
            .compose(ExceptionTransform.single())
    }

    fun setUserLang(lang: String): Single<Notice> {
        return holder.remoteProvider.api.setUserLanguage(lang)
            .map(SetUserLangFunction::invoke)
            .compose(ExceptionTransform.single())
    }

    /**
     * Implements RankingApi: type and page go to getShareInfo unchanged, and the reply becomes
     * ShareInfo2.
     */
    override fun loadRanking(type: Int, page: Int): Single<ShareInfo2> {
        return holder.remoteProvider.api.getShareInfo(type, page).map(ShareInfoFunction::invoke)
            .compose(ExceptionTransform.single())
    }
}
