package entity

/** A posted comment's result as the reader's comment dialogs name it: CommentEditViewModel's BookSummary. */
typealias StoryCommentPost = domain.BookSummary
