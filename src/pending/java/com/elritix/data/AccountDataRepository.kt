package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.transform.RefreshBalanceSingleTransformer
import converter.toImage
import jc.s_2
import app.mapper.ModelMapper
import app.model.BatchSubscribeDetail
import app.model.CostBook
import app.model.CostDetail
import app.model.PremiumDetail
import app.model.PurchaseDetail
import app.service.BookshelfApi

/**
 * Each listing fetches one page from the remote api and maps every network item to its model,
 * keeping order and count.
 */
internal class AccountDataRepository(private val coreStore: CoreStore) : BookshelfApi {
    /**
     * Requests pages of 15 items.
     */
    override fun listPurchaseDetail(page: Int): s_2<List<PurchaseDetail>> =
        coreStore.remoteProvider.api.purchaseDetails(page, 15)
            .c(ExceptionTransform.singleTransformer())
            .m { list ->
                list.map {
                    // Arguments are positional, so their order must match the PurchaseDetail
                    // parameters.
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
     * Requests pages of 16 items.
     */
    override fun listCostBookDetail(bookId: Int, page: Int): s_2<List<CostDetail>> =
        coreStore.remoteProvider.api.costDetails(bookId, page, 16)
            .c(ExceptionTransform.singleTransformer())
            .m { list ->
                list.map {
                    // The batch flag is true only when the server value is exactly 1; any other
                    // value gives false.
                    CostDetail(
                        it.id,
                        it.bookId,
                        it.chapterId,
                        it.coin,
                        it.premium,
                        it.costTime,
                        it.discountCoin,
                        it.chapterTitle,
                        it.batch == 1
                    )
                }
            }

    /**
     * Requests pages of 16 items.
     */
    override fun listCostBooks(page: Int): s_2<List<CostBook>> =
        coreStore.remoteProvider.api.costBooks(page, 16)
            .c(ExceptionTransform.singleTransformer())
            .m { list ->
                list.map {
                    // A null bookCover stays null; otherwise it goes through toImage.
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
     * The page size comes from the caller here instead of being fixed.
     */
    override fun listBatchSubscribeDetail(bookId: Int, page: Int, pageSize: Int): s_2<List<BatchSubscribeDetail>> =
        coreStore.remoteProvider.api.batchSubscribeDetails(bookId, page, pageSize)
            .c(ExceptionTransform.singleTransformer())
            .m { list ->
                list.map {
                    BatchSubscribeDetail(
                        it.bookId,
                        it.chapterId,
                        it.time,
                        it.chapterTitle
                    )
                }
            }

    /**
     * Only this listing adds RefreshBalanceSingleTransformer, applied after the exception
     * transform and before mapping.
     */
    override fun listPremiumLog(page: Int): s_2<List<PremiumDetail>> =
        coreStore.remoteProvider.api.premiumLogs(page, 15)
            .c(ExceptionTransform.singleTransformer())
            .c(RefreshBalanceSingleTransformer(coreStore))
            .m { list -> list.map { with(ModelMapper) { it.toPremium() } } }
}
