/*
 * Passes a paragraph's comment count, chapter id and index to the reader view model to save.
 */
package app.framework.common.ui.reader

class CommentDialogDispatcher(private val fragment: ReaderFragment) : (Int, Int, Int) -> Unit {
    override fun invoke(chapterId: Int, commentCount: Int, indexOfParagraph: Int) {
        fragment.viewModel.saveParagraphComment(chapterId, commentCount, indexOfParagraph)
    }
}
