package app.model

//月卡列表-配置信息
data class MonthCardProduct(
    val list: List<MonthlyCardList> = emptyList(),
    val cardList: List<MonthCardItem> = listOf()
)
