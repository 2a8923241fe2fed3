/*
 * Converts a network PreferenceModel into the app's Preference by copying each label's title and
 * each of its items field by field, keeping list order. An empty list gives a Preference with no
 * labels.
 */
package com.elritix.data.preference

import com.elritix.data.preference.network.model.PreferenceModel
import app.preference.BookLabel
import app.preference.Item
import app.preference.Preference

object PreferenceMapper : (PreferenceModel) -> Preference {
    override fun invoke(input: PreferenceModel) = with(input) {
        Preference(
            list = list.map {
                BookLabel(
                    item = it.items.map { item ->
                        Item(
                            isSelect = item.isSelect,
                            sectionId = item.sectionId,
                            tagTitle = item.tagTitle,
                            tagType = item.tagType,
                            tagValue = item.tagValue
                        )
                    },
                    title = it.title
                )
            }
        )
    }
}
