/*
 * Converts a paged proofread-info response into an app Pagination.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ProofreadInfoModel
import mapper.toPagination
import app.model.Pagination
import app.model.ProofreadInfo

internal object ProofreadListMapper :
    (PaginationModel<ProofreadInfoModel>) -> Pagination<ProofreadInfo> {

    override fun invoke(it: PaginationModel<ProofreadInfoModel>): Pagination<ProofreadInfo> {
        // Only the item list is built here, with each entry passed through toProofreadInfo. The
        // remaining page fields are left to toPagination.
        return it.toPagination {
            it.data.map { it.toProofreadInfo() }
        }

    }
}
