/*
 * Converts the follow-status response into AuthorFollowStatus, pairing the author converted by
 * ModelMapper's toAuthor with the isFollow flag as given.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthorFollowStatusModel
import app.model.AuthorFollowStatus
import app.mapper.ModelMapper

internal object AuthorFollowStatusFunction : (AuthorFollowStatusModel) -> AuthorFollowStatus {

    override fun invoke(it: AuthorFollowStatusModel) =
        AuthorFollowStatus(with(ModelMapper) { it.author.toAuthor() }, it.isFollow)
}
