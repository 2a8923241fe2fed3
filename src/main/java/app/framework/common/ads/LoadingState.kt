package app.framework.common.ads

/** Where an ad load stands. */
enum class LoadingState {
    NONE,
    LOADING,
    LOADED,
    FAILED
}
