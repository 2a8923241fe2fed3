/*
 * Accepts a PreferenceModel and does nothing, for callers that need a consumer.
 */
package com.elritix.data.preference

import com.elritix.data.preference.network.model.PreferenceModel

object PreferenceModelNoOp : Function1<PreferenceModel, Unit> {
    override fun invoke(model: PreferenceModel) {
    }
}
