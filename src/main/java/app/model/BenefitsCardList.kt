package app.model

/**
 * 权益卡列表
 * */
data class BenefitsCardList<T>(
    val unUseList: List<T>,
    val usedList: List<T>,
    val loseList: List<T>
)
