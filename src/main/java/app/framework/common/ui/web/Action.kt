package app.framework.common.ui.web

/** What the web page's menu asks its screen to do. */
enum class Action {
    Back,
    Refresh,
    Forward,
    Report,
    Close
}
