/*
 * Builds FollowedAuthors by converting each entry of the response list through ModelMapper's
 * toAuthor, keeping order; an empty list stays empty.
 */
package com.elritix.data

import com.elritix.data.network.model.FollowedAuthorsModel
import app.model.FollowedAuthors
import app.mapper.ModelMapper

internal object FollowedAuthorsFunction : (FollowedAuthorsModel) -> FollowedAuthors {

    override fun invoke(it: FollowedAuthorsModel): FollowedAuthors {
        return FollowedAuthors(it.list.map { with(ModelMapper) { it.toAuthor() } })
    }
}
