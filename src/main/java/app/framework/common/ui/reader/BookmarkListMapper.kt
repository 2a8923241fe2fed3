/*
 * Turns a bookmark resource into its data list, giving a new empty list when the data is null.
 */
package app.framework.common.ui.reader

import app.model.Bookmark
import resource.Resource

object BookmarkListMapper : (Resource<List<Bookmark>>) -> List<Bookmark> {

    override fun invoke(resource: Resource<List<Bookmark>>): List<Bookmark> {

        return resource.data ?: ArrayList()
    }

}
