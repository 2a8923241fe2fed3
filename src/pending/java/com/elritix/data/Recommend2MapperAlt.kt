package com.elritix.data

import app.mapper.ModelMapper
import app.model.RecommendGroup
import com.elritix.data.network.model.Recommend2Model

/**
 * Delegates to ModelMapper.toRecommend2, which gives the same result as Recommend2Mapper.
 */
class Recommend2MapperAlt : (Recommend2Model) -> RecommendGroup {
    override fun invoke(target: Recommend2Model): RecommendGroup {
        return with(ModelMapper) { target.toRecommend2() }
    }
}
