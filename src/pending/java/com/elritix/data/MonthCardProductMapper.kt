/*
 * Converts a MonthCardProductModel into a MonthCardProduct by copying both of its lists element by
 * element. Each MonthlyCardListModel becomes a MonthlyCardList and each CardListModel becomes a
 * MonthCardItem. No value is changed or checked on the way, and the lambda keeps no state, so
 * empty input lists give empty output lists.
 */
package com.elritix.data

import com.elritix.data.network.model.CardListModel
import com.elritix.data.network.model.MonthCardProductModel
import com.elritix.data.network.model.MonthlyCardListModel
import app.model.MonthCardItem
import app.model.MonthCardProduct
import app.model.MonthlyCardList

private val monthCardProductMapper: (MonthCardProductModel) -> MonthCardProduct = { product: MonthCardProductModel ->
    val monthlyCardList: List<MonthlyCardList> = product.monthlyCardList.map { card: MonthlyCardListModel ->
        val id: Int = card.id
        // Each field is read into a typed local first. Times such as startTime, createdAt and
        // systemTime stay Int and are passed on without conversion.
        val status: Int = card.status
        val productId: Int = card.productId
        val type: Int = card.type
        val isPlan: Int = card.isPlan
        val coinCycle: Int = card.coinCycle
        val moneyCycle: Int = card.moneyCycle
        val addDaily: Int = card.addDaily
        val coinTotal: Int = card.coinTotal
        val moneyTotal: Int = card.moneyTotal
        val startTime: Int = card.startTime
        val endTime: Int = card.endTime
        val createdAt: Int = card.createdAt
        val updatedAt: Int = card.updatedAt
        val name: String = card.name
        val cycle: Int = card.cycle
        val cycleType: Int = card.cycleType
        val isUnique: Int = card.isUnique
        val adFreeCount: Int = card.adFreeCount
        val isUse: Int = card.isUse
        val resume: String = card.resume
        val channel: String = card.channel
        val purchaseId: Int = card.purchaseId
        val consumeCoinPerDay: Int = card.consumeCoinPerDay
        val expireTimePerDay: Int = card.expireTimePerDay
        val systemTime: Int = card.systemTime
        // All 26 values go in by position, so their order must match MonthlyCardList's parameters.
        // Swapping two Int fields such as coinTotal and moneyTotal would still compile but put the
        // values in the wrong slots.
        MonthlyCardList(
            id,
            status,
            productId,
            type,
            isPlan,
            coinCycle,
            moneyCycle,
            addDaily,
            coinTotal,
            moneyTotal,
            startTime,
            endTime,
            createdAt,
            updatedAt,
            name,
            cycle,
            cycleType,
            isUnique,
            adFreeCount,
            isUse,
            resume,
            channel,
            purchaseId,
            consumeCoinPerDay,
            expireTimePerDay,
            systemTime
        )
    }
    val cardList: List<MonthCardItem> = product.cardList.map { item: CardListModel ->
        val id: Int = item.id
        val priceCoin: Int = item.priceCoin
        val priceMoney: Int = item.priceMoney
        val name: String = item.name
        val recommend_name: String = item.recommend_name
        val recommend_name_color: String = item.recommend_name_color
        val background: String = item.background
        val addDaily: Int = item.addDaily
        // These eight values also go in by position. recommend_name and recommend_name_color are
        // both String, so swapping them would compile without error.
        MonthCardItem(
            id,
            priceCoin,
            priceMoney,
            name,
            recommend_name,
            recommend_name_color,
            background,
            addDaily
        )
    }
    MonthCardProduct(monthlyCardList, cardList)
}
