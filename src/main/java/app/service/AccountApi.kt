package app.service

import app.model.Notice
import io.reactivex.Completable
import io.reactivex.Single

interface AccountApi {
    /**
     * The Boolean carries the check's outcome, and errors arrive through the Single.
     */
    fun verifyCode(filter: String, type: Int): Single<Boolean>

    fun login(platform: String, pageNumber: String): Single<Notice>

    /**
     * Single<*> fixes no element type, so callers must not rely on what it emits.
     */
    fun bindPhone(userId: Long, code: String): Single<*>

    fun register(platform: String, pageNumber: String): Single<Notice>

    fun sendSmsCode(title: String): Single<Boolean>

    fun resetPassword(type: String, a: String, b: String, c: String): Single<Boolean>

    fun checkPhone(content: String): Single<Boolean>

    fun loginByThirdParty(nickname: String, id: String, openId: String): Single<Notice>

    /**
     * Completes without a value, so only success or error reaches the caller.
     */
    fun logout(): Completable

    fun changePassword(code: String, a: String): Single<Boolean>

    fun bindAccount(platform: String, nickname: String, openId: String): Single<Notice>
}
