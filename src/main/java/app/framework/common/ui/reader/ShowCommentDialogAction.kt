package app.framework.common.ui.reader

import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment

class ShowCommentDialogAction(private val fragment: ReaderFragment, private val indexOfParagraph: Int) : () -> Unit {
    override fun invoke() {
        // Chapter id and code are read when the action runs, so the dialog uses the chapter
        // current then.
        val paragraphCommentsDialog = CommentFloatFragment.newInstance(
            5,
            fragment.bookId,
            fragment.viewModel.currentChapter.id,
            fragment.viewModel.currentChapter.chapterCode,
            indexOfParagraph
        )
        // Comment counts from the dialog reach the view model through this dispatcher.
        paragraphCommentsDialog.onCountChanged = CommentDialogDispatcher(fragment)
        paragraphCommentsDialog.show(fragment.childFragmentManager, "ParagraphCommentsLongListDialog")
    }
}
