/*
 * Converts a whole Recommend2Model to Recommend2 with ModelMapper's toRecommend2.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.Recommend2
import com.elritix.data.network.model.Recommend2Model

class Recommend2Mapper : (Recommend2Model) -> Recommend2 {
    override fun invoke(target: Recommend2Model): Recommend2 {
        return with(ModelMapper) { target.toRecommend2() }
    }
}
