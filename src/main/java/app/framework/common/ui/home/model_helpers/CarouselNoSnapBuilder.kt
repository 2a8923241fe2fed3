package app.framework.common.ui.home.model_helpers

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.epoxy_models.CarouselNoSnapModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector

/** Collects the models added inside [carouselNoSnapBuilder] into one carousel row. */
class CarouselNoSnapBuilder(val carouselModel: CarouselNoSnapModel = CarouselNoSnapModel()) {
    private val models = mutableListOf<EpoxyModel<*>>()

    fun add(model: EpoxyModel<*>) {
        models.add(model)
        carouselModel.models(models)
    }

    fun id(key: CharSequence) = carouselModel.id(key)

    fun paddingDp(paddingDp: Int) = carouselModel.paddingDp(paddingDp)

    fun itemDecoration(itemDecoration: RecyclerView.ItemDecoration?) = carouselModel.itemDecoration(itemDecoration)

    fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?) = carouselModel.spanSizeOverride(callback)
}

/** Adds a horizontal carousel without snapping whose items are the models the builder adds. */
inline fun ModelCollector.carouselNoSnapBuilder(builder: CarouselNoSnapBuilder.() -> Unit): CarouselNoSnapModel {
    val carouselBuilder = CarouselNoSnapBuilder().apply(builder)
    add(carouselBuilder.carouselModel)
    return carouselBuilder.carouselModel
}

/** The same carousel, added to [collector] (for callers whose receiver is another builder). */
@JvmName("carouselNoSnapBuilderIn")
inline fun carouselNoSnapBuilder(collector: ModelCollector, builder: CarouselNoSnapBuilder.() -> Unit): CarouselNoSnapModel =
    collector.carouselNoSnapBuilder(builder)
