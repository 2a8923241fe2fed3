package app.framework.common.ui.payment.log

/** What a list page shows: loading, nothing, an error, or its content. */
enum class PageState {
    LOADING,
    EMPTY,
    ERROR,
    COMPLETE
}
