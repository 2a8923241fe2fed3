package app.framework.common.ui.library

/** Takes the server's answer to a dislike of a recommended book, or its failure: the row is already gone. */
object MarkUnlikeSubscriber : io.reactivex.functions.Consumer<Any> {
    override fun accept(answer: Any) {}
}
