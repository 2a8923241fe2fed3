/*
 * Implements BookshelfApi by calling the remote API held in CoreStore and mapping each page of
 * network records into a new mutable list of app models. Every method follows the same chain:
 * request a page, route errors through ExceptionTransform, then copy fields into the model.
 * loadPremiumDetails also passes the result through RefreshBalanceSingleTransformer with the store
 * before mapping, and only loadRecords sets a scheduler itself.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.transform.RefreshBalanceSingleTransformer
import image.toImage
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.schedulers.Schedulers
import com.elritix.data.network.model.PremiumModel
import app.mapper.ModelMapper
import app.model.BatchSubscribeDetail
import app.model.CostBook
import app.model.CostDetail
import app.model.PremiumDetail
import app.model.PurchaseDetail
import app.service.BookshelfApi

/**
 * Holds no state besides coreStore, so nothing is cached and each call returns a new Single.
 */
internal class AccountDataRepository(private val coreStore: CoreStore) : BookshelfApi {
    /**
     * The page size is fixed at 15 here and in loadPremiumDetails, 16 in loadPageRange and
     * loadRecords, and chosen by the caller in loadSubscribeDetails.
     */
    override fun loadShelf(page: Int): Single<MutableList<PurchaseDetail>> =
        coreStore.remoteProvider.api.getUserChargeList(page, 15)
            .compose(ExceptionTransform.single())
            .map { list ->
                list.mapTo(mutableListOf()) {
                    // The arguments are positional, so their order must match PurchaseDetail's
                    // constructor. Swapping two fields of the same type would still compile.
                    PurchaseDetail(
                        it.orderFee,
                        it.orderCoin,
                        it.orderPremium,
                        it.orderModify,
                        it.productName,
                        it.channelName,
                        it.currencyCode
                    )
                }
            }

    /**
     * bookId limits the cost entries to a single book.
     */
    override fun loadPageRange(bookId: Int, page: Int): Single<MutableList<CostDetail>> =
        coreStore.remoteProvider.api.getCostDetails(bookId, page, 16)
            .compose(ExceptionTransform.single())
            .map { list ->
                list.mapTo(mutableListOf()) {
                    CostDetail(
                        it.id,
                        it.bookId,
                        it.chapterId,
                        it.coin,
                        it.premium,
                        it.costTime,
                        it.discountCoin,
                        it.chapterTitle,
                        it.batch
                    )
                }
            }

    override fun loadRecords(page: Int): Single<MutableList<CostBook>> =
        coreStore.remoteProvider.api.getCostBookList(page, 16)
            // Off the caller's thread: the view model asks in its init, before the screen subscribes.
            .subscribeOn(Schedulers.io())
            .compose(ExceptionTransform.single())
            .map { list ->
                list.mapTo(mutableListOf()) {
                    // A null bookCover stays null instead of becoming an image.
                    CostBook(
                        it.coin,
                        it.premium,
                        it.costNum,
                        it.bookId,
                        it.bookName,
                        it.authorName,
                        it.isDiscount,
                        it.bookCover?.toImage(),
                        it.entireSubscription,
                        it.costTime,
                        it.section
                    )
                }
            }

    /**
     * pageSize is passed straight to the API without checks.
     */
    override fun loadSubscribeDetails(bookId: Int, page: Int, pageSize: Int): Single<MutableList<BatchSubscribeDetail>> =
        coreStore.remoteProvider.api.getBatchSubscribeDetails(bookId, page, pageSize)
            .compose(ExceptionTransform.single())
            .map { list ->
                list.mapTo(mutableListOf()) {
                    BatchSubscribeDetail(
                        it.bookId,
                        it.chapterId,
                        it.time,
                        it.chapterTitle
                    )
                }
            }

    /**
     * ExceptionTransform runs before the balance refresh, so the refresh transformer sees errors
     * that have already been transformed. Each item is then converted with ModelMapper.toPremium,
     * as in OldPremiumLogMapper.
     */
    override fun loadPremiumDetails(page: Int): Single<MutableList<PremiumDetail>> =
        coreStore.remoteProvider.api.getPremiumList(page, 15)
            .compose(ExceptionTransform.single())
            .compose(RefreshBalanceSingleTransformer<List<PremiumModel>>(coreStore))
            .map { list -> list.mapTo(mutableListOf()) { with(ModelMapper) { it.toPremium() } } }
}
