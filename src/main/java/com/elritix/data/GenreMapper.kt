/*
 * Turns genre models into GenreItems, copying id, name, image and sort. Every item is stamped with
 * the section id given at construction, not a value read from the model.
 */
package com.elritix.data

import app.model.GenreItem
import com.elritix.data.network.model.GenreModel

class GenreMapper(private val sectionId: Int) : (List<GenreModel>) -> List<GenreItem> {
    override fun invoke(target: List<GenreModel>): List<GenreItem> {
        return target.map {
            GenreItem(
                it.id,
                it.name,
                it.image,
                it.sort,
                sectionId
            )
        }
    }
}
