package group.deny.platform_api.payment.model

/** Outcome of a store purchase or consume step. */
enum class ActionStatus {
    SUCCESS,
    USER_CANCEL,
    PRODUCT_OWNED,
    NOT_LOGIN,
    UNKNOWN_ERROR
}
