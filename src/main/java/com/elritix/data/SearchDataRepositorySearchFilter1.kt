/*
 * Converts a network SearchFilterModel into an app SearchFilter by copying each tag, status and
 * sort entry field by field into TagItem, StatusItem and SortItem values, without going through
 * ModelMapper.
 */
package com.elritix.data

import app.model.SearchFilter
import app.model.SortItem
import app.model.StatusItem
import app.model.TagItem
import com.elritix.data.network.model.SearchFilterModel

internal object SearchDataRepositorySearchFilter1 : (SearchFilterModel) -> SearchFilter {

    override fun invoke(models: SearchFilterModel): SearchFilter = models.let { model ->

        val tags = model.tags.map { model1 ->

            TagItem(
                tagName = model1.tagName,
                bookNum = model1.bookNum
            )
        }

        // Each of the three lists keeps the model's order and length, so an empty list in the
        // model gives an empty list in the result.
        val status = model.status.map { model1 ->

            StatusItem(
                statusId = model1.statusId,
                statusName = model1.statusName
            )
        }

        val sort = model.sort.map { model1 ->

            SortItem(
                id = model1.id,
                code = model1.code,
                name = model1.name
            )
        }

        SearchFilter(
            tags = tags,
            status = status,
            sort = sort
        )
    }
}
