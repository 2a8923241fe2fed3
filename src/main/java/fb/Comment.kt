package fb

/** A comment under the name the comment screens' first-commit files import: app.comment.Comment. */
typealias Comment = app.comment.Comment
