package app.framework.common.ui.bookdetail

/** The click dispatcher ReaderMoreDialog (kind 13) and SubscribeDialog (kind 14) name: ViewClickListener. */
typealias BookDetailClickListener = ViewClickListener
