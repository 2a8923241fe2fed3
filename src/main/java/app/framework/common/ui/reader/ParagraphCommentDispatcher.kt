/*
 * Passes a paragraph's comment count, chapter id and index to the reader view model for saving.
 */
package app.framework.common.ui.reader

class ParagraphCommentDispatcher(private val fragment: ReaderFragment) : (Int, Int, Int) -> Unit {
    override fun invoke(chapterId: Int, commentCount: Int, indexOfParagraph: Int) {
        fragment.viewModel.saveParagraphComment(chapterId, commentCount, indexOfParagraph)
    }
}
