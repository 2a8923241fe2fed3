package domain

/**
 * The user-action dialogs of every page: pops maps a page to its PopData, expireTime (seconds)
 * says when to fetch again, pageId is the store state (user) it was fetched for.
 */
class PageModel(
    val expireTime: Long = 0L,
    var pops: Map<String, PopData> = emptyMap(),
    var pageId: Int = 0
)

/** One page's dialogs: actionGroup (enabled) asks for the page's own data; actionMap is keyed by trigger (enter, exit, ...). */
class PopData(val actionGroup: Boolean, val actionMap: Map<String, ActionDetail>)
