/*
 * Maps a proofread-access reply to UserProofread, keeping only its access value.
 */
package com.elritix.data

import app.model.UserProofread
import com.elritix.data.network.model.UserProofreadModel

internal object BookDataRepositoryCheckAccessOfProofread1 : (UserProofreadModel) -> UserProofread {
    override fun invoke(m: UserProofreadModel): UserProofread = UserProofread(m.access)
}
