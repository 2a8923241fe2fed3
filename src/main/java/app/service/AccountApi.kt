/*
 * Declares the account operations as RxJava types. Most logins and changePass emit a Boolean in a
 * Single. The email-code checks, setEmailCode and register emit a Notice. logout is a Completable.
 */
package app.service

import app.model.Notice
import io.reactivex.Completable
import io.reactivex.Single

interface AccountApi {
    fun loginWithLine(filter: String, type: Int): Single<Boolean>

    fun checkEmailCodeFromChangeEmail(platform: String, pageNumber: String): Single<Notice>

    /**
     * The star projection leaves the emitted type open, so callers can treat the value only as
     * Any?.
     */
    fun loginWithUUID(userId: Long, code: String): Single<*>

    fun register(platform: String, pageNumber: String): Single<Notice>

    fun loginWithFacebook(title: String): Single<Boolean>

    fun changePass(type: String, a: String, b: String, c: String): Single<Boolean>

    fun loginWithGoogle(content: String): Single<Boolean>

    fun checkEmailCodeNoLogin(nickname: String, id: String, openId: String): Single<Notice>

    /**
     * A Completable signals only completion or an error and carries no value.
     */
    fun logout(): Completable

    fun emailCodeLogin(code: String, a: String): Single<Boolean>

    fun setEmailCode(platform: String, nickname: String, openId: String): Single<Notice>
}
