/*
 * Fills an Epoxy controller with one LibraryRecommendItemModel per book in the recommendation, in
 * list order. Each model is wired to click and visibility callbacks that act on the fragment.
 */
package app.framework.common.ui.library

import app.framework.common.ui.home.ItemSensorData
import com.airbnb.epoxy.EpoxyController
import app.model.Recommend

class RecommendModelsBuilder(
    val recommend: Recommend,
    val fragment: LibraryFragment
) : (EpoxyController) -> Unit {
    override fun invoke(controller: EpoxyController) {
        for ((index, book) in recommend.data.withIndex()) {
            val adapter = LibraryRecommendItemModel()
            // The id comes from the position, so it is unique within one build; for example, the
            // third book gets "libraryRecommendItem 2".
            adapter.idFromText("libraryRecommendItem $index")
            adapter.setBook(book)
            adapter.setSensorData(
                ItemSensorData(
                    book.id.toString(),
                    index,
                    index,
                    0,
                    recommend.id.toString()
                )
            )
            adapter.setRecommend(recommend)
            adapter.setListener(RecommendItemClick(fragment, index))
            adapter.setVisibleChangeListener(RecommendItemVisibility(fragment))
            adapter.setFullVisibleChangeListener(RecommendItemFullVisibility(fragment))
            controller.add(adapter)
        }
    }
}
