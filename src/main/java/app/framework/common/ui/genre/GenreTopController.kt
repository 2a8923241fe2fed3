/*
 * Drives the horizontal tab strip, with one model per genre group. Each model is given its own
 * index and the selected index, so it can mark itself. setSelect stores the new index and rebuilds
 * from the list cached by the last buildModels call.
 */
package app.framework.common.ui.genre

import app.framework.common.ui.genre.epoxy_models.genreTopItem
import com.airbnb.epoxy.TypedEpoxyController
import app.model.NewGenreGroup

class GenreTopController : TypedEpoxyController<List<NewGenreGroup>>() {
    var selected = 0
    var list: List<NewGenreGroup>? = null
    private var topClickedListener: ((Int) -> Unit)? = null

    override fun buildModels(data: List<NewGenreGroup>) {
        list = data
        data.forEachIndexed { index, group ->
            genreTopItem {
                id("genreTopItem ${group.title}")
                realPos(index)
                selectPos(selected)
                group(group)
                // Forwards the position the item reports; nothing happens if no listener is set.
                listener { _, position ->
                    topClickedListener?.invoke(position)
                }

            }
        }
    }

    fun setSelect(selected: Int) {
        this.selected = selected
        setData(list)
    }

    fun setOnGenreItemClickedListener(topClickedListener: ((Int) -> Unit)?) {
        this.topClickedListener = topClickedListener
    }

    companion object {
        const val TAG = "GenreTopController"
    }
}
