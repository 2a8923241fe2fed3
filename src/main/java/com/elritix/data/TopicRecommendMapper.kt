/*
 * Builds a TopicRecommend from the model's title, with its books mapped one to one through
 * ModelMapper's toStoreRecommend.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.TopicRecommend
import com.elritix.data.network.model.TopicRecommendModel

class TopicRecommendMapper : (TopicRecommendModel) -> TopicRecommend {
    override fun invoke(target: TopicRecommendModel): TopicRecommend {
        return TopicRecommend(
            title = target.title,
            data = target.books.map {
                with(ModelMapper) { it.toStoreRecommend() }
            }
        )
    }
}
