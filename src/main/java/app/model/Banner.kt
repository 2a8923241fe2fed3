package app.model

/** The dialog shown after a payment or a sign-in: message, ad, books, events and prizes. */
data class Banner(
    val paymentMessage: PaymentMessage?,
    val adInfo: AdInfo?,
    val recommend: StoreRecommend?,
    val eventList: DialogEventList?,
    val type: Int,
    val title: String,
    val desc: String,
    val image: String,
    val url: String,
    val prizes: List<PrizeItem>,
)
