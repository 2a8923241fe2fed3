package app.framework.common.ui.reader

import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment

class ShowCommentDialogAction(private val fragment: ReaderFragment, private val indexOfParagraph: Int) : () -> Unit {
    override fun invoke() {
        // Chapter id and title are read when the action runs, so the dialog uses the chapter
        // current then.
        val paragraphCommentsDialog = CommentFloatFragment.Factory.newInstance(
            5,
            fragment.bookId,
            fragment.viewModel.getCurrentChapter().id,
            fragment.viewModel.getCurrentChapter().title,
            indexOfParagraph
        )
        // Comment counts from the dialog reach the view model through this dispatcher.
        paragraphCommentsDialog.onCommentClick = CommentDialogDispatcher(fragment)
        paragraphCommentsDialog.C(fragment.childFragmentManager, "ParagraphCommentsLongListDialog")
    }
}
