/*
 * Wraps a list of Author; leaving out the argument gives an empty list.
 */
package app.model

data class FollowedAuthors(
    val list: List<Author> = emptyList()
)
