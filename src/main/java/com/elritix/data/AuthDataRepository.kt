/*
 * Implements the account API by calling the remote provider's api and adapting its responses.
 * Flows that return a user response convert it with AppHelper.toUserEntity and a per-flow integer,
 * then pass it to localProvider.removeUser inside doOnSuccess. That local step runs only after a
 * successful response and before the subscriber gets the result. Every remote chain goes through
 * ExceptionTransform.single(), Notice results are built with NoticeMapper, and logout defers to
 * AuthLogoutAction on the io scheduler.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.network.model.AuthUuidModel
import app.support.AppHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.model.Notice
import app.service.AccountApi

/**
 * providers is a public property, and logout hands this instance to AuthLogoutAction.
 */
class AuthDataRepository(val providers: CoreStore) : AccountApi {

    /**
     * The local step sits before compose, so a failure there also passes through
     * ExceptionTransform; the result is the response's user.newUser flag.
     */
    override fun loginWithGoogle(accessToken: String): Single<Boolean> {
        return providers.remoteProvider.api.getSnsAuth(mapOf("sns_platform" to "google", "code" to accessToken))
                .doOnSuccess {
                    providers.localProvider.removeUser(AppHelper.toUserEntity(it, 3))
                }
                .compose(ExceptionTransform.single())
                .map { it.user.newUser }
    }

    /**
     * Here the Notice mapping comes before ExceptionTransform, so an exception thrown by
     * NoticeMapper is transformed too.
     */
    override fun setEmailCode(
        email: String,
        password: String,
        passwordConfirmation: String
    ): Single<Notice> {
        return providers.remoteProvider.api.setEmailWithType(email, password, passwordConfirmation)
                .map { NoticeMapper(it) }
                .compose(ExceptionTransform.single())
    }

    /**
     * The Long accessToken is sent as a string, and the result is always true once the request and
     * local step succeed, not the newUser flag.
     */
    override fun loginWithUUID(accessToken: Long, authToken: String): Single<Boolean> {
        return providers.remoteProvider.api.autoRegister(AuthUuidModel("", accessToken.toString(), authToken))
                .doOnSuccess {
                    providers.localProvider.removeUser(AppHelper.toUserEntity(it, 0))
                }
                .compose(ExceptionTransform.single())
                .map { true }
    }

    override fun emailCodeLogin(oldPassword: String, newPassword: String): Single<Boolean> {
        return providers.remoteProvider.api.loginByEmailCode(oldPassword, newPassword)
                .doOnSuccess {
                    providers.localProvider.removeUser(AppHelper.toUserEntity(it, 6))
                }
                .compose(ExceptionTransform.single())
                .map { it.user.newUser }
    }

    /**
     * The api takes accessToken before password, so its argument order differs from this method's
     * parameters.
     */
    override fun checkEmailCodeNoLogin(email: String, password: String, accessToken: String): Single<Notice> {
        return providers.remoteProvider.api
                .checkEmailCode(email, accessToken, password)
                .map { NoticeMapper(it) }
                .compose(ExceptionTransform.single())
    }

    /**
     * fromAction defers the work until subscription, so each subscriber runs AuthLogoutAction
     * again on an io thread.
     */
    override fun logout(): Completable {
        return Completable.fromAction(AuthLogoutAction(this))
                .subscribeOn(Schedulers.io())
    }

    override fun checkEmailCodeFromChangeEmail(email: String, password: String): Single<Notice> {
        return providers.remoteProvider.api
                .setEmail(email, password)
                .map { NoticeMapper(it) }
                .compose(ExceptionTransform.single())
    }

    override fun register(email: String, type: String): Single<Notice> {
        return providers.remoteProvider.api
                .sendEmail(email, type)
                .map { NoticeMapper(it) }
                .compose(ExceptionTransform.single())
    }

    /**
     * setEmailPassword takes password before emailCode, so keep this order when editing.
     */
    override fun changePass(email: String, emailCode: String, password: String, passwordConfirmation: String): Single<Boolean> {
        return providers.remoteProvider.api.setEmailPassword(email, password, emailCode, passwordConfirmation)
                .doOnSuccess {
                    providers.localProvider.removeUser(AppHelper.toUserEntity(it, 6))
                }
                .compose(ExceptionTransform.single())
                .map { true }
    }

    /**
     * autoRegister is sent as its decimal string, so 1 becomes "1".
     */
    override fun loginWithLine(accessToken: String, autoRegister: Int): Single<Boolean> {
        return providers.remoteProvider.api.getSnsAuth(mapOf("sns_platform" to "line", "access_token" to accessToken, "auto_register" to autoRegister.toString()))
                .doOnSuccess {
                    providers.localProvider.removeUser(AppHelper.toUserEntity(it, 2))
                }
                .compose(ExceptionTransform.single())
                .map { it.user.newUser }
    }

    override fun loginWithFacebook(accessToken: String): Single<Boolean> {
        return providers.remoteProvider.api.getSnsAuth(mapOf("sns_platform" to "facebook", "access_token" to accessToken))
                .doOnSuccess {
                    providers.localProvider.removeUser(AppHelper.toUserEntity(it, 4))
                }
                .compose(ExceptionTransform.single())
                .map { it.user.newUser }
    }
}
