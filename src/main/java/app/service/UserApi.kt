/*
 * User queries that return Singles, except loadFollowers, which is a Flowable; loadBalance,
 * loadCoins and loadByIds all emit a Notice.
 */
package app.service

import app.model.ActAllList
import app.model.ActOperationList
import app.model.Banner
import app.model.Benefits
import app.model.Notice
import app.model.WelfareSign
import io.reactivex.Flowable
import io.reactivex.Single

interface UserApi {
    fun loadProfile(): Single<WelfareSign>

    fun loadUser(id: String): Single<ActAllList>

    fun loadFollowers(index: Int): Flowable<ActOperationList>

    fun loadBalance(index: Int): Single<Notice>

    fun loadCoins(index: Int): Single<Notice>

    fun loadByIds(ids: List<Int>): Single<Notice>

    fun loadLevel(a: Int?): Single<Banner>

    fun loadSettings(): Single<Benefits>
}
