/*
 * Describes one TitleItem row for an Epoxy controller: builder methods store recommend, margin and
 * listener, and Epoxy later creates the view in code and copies those values onto it. The required
 * recommend is tracked in a bit set and checked in addTo, so a model added without it fails at
 * once. On bind the margin becomes the view's top margin and the data is assigned; handlePostBind
 * then calls updateViews, so the view redraws only once all fields are in place. equals and
 * hashCode decide whether Epoxy rebinds, and they see the listener only as present or absent.
 */
package app.framework.common.ui.home.epoxy_models

import android.view.View
import android.view.ViewGroup
import app.model.StoreRecommend
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

class TitleItemModel : EpoxyModel<TitleItem>(), GeneratedModel<TitleItem>, RecommendModelBuilder {

    /**
     * Bit 0 marks that recommend() was called; no other bit is read.
     */
    @JvmField
    val assignedAttributes = BitSet(3)

    @JvmField
    var recommend: StoreRecommend? = null

    @JvmField
    var margin = 0

    @JvmField
    var listener: ((action: String) -> Unit)? = null

    /**
     * Throws when recommend() was never called since creation or the last reset.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for recommend")
        }
    }

    /**
     * onMutation comes first so Epoxy can report a change made after the model was added.
     */
    override fun textListener(listener: ((action: String) -> Unit)?): TitleItemModel {
        onMutation()
        this.listener = listener
        return this
    }

    override fun buildView(parent: ViewGroup): View {
        return TitleItem(parent.context).apply {
            // MarginLayoutParams here is what lets bind cast the params and set topMargin.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TitleItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (recommend != other.recommend) {
            return false
        }
        if (margin != other.margin) {
            return false
        }
        // Only the null-ness of the listener counts, so replacing one lambda with another keeps
        // the models equal.
        return (listener == null) == (other.listener == null)
    }

    /**
     * Runs after bind, so updateViews reads the recommend and listener that were just assigned.
     */
    override fun handlePostBind(objectToBind: TitleItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        objectToBind.updateViews()
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // The four plain multiplications scale the base hash by 31^4 before the fields are mixed
        // in; the fields match those compared in equals.
        result *= 31
        result *= 31
        result *= 31
        result *= 31
        result = 31 * result + (recommend?.hashCode() ?: 0)
        result = 31 * result + margin
        result = 31 * result + if (listener != null) 1 else 0
        return result
    }

    override fun id(id: Long): EpoxyModel<TitleItem> {
        super.id(id)
        return this
    }

    /**
     * Rejects null, then sets bit 0 so the check in addTo passes.
     */
    override fun recommend(recommend: StoreRecommend?): TitleItemModel {
        if (recommend == null) {
            throw IllegalArgumentException("recommend cannot be null")
        }
        assignedAttributes.set(0)
        onMutation()
        this.recommend = recommend
        return this
    }

    override fun stringId(key: CharSequence?): TitleItemModel {
        super.id(key)
        return this
    }

    override fun spanSize(callback: EpoxyModel.SpanSizeOverrideCallback?): TitleItemModel {
        super.spanSizeOverride(callback)
        return this
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: TitleItem
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: TitleItem) {
        super.onVisibilityStateChanged(visibilityState, view)
    }

    /**
     * The value stored here is applied by bind as the view's top margin in pixels.
     */
    override fun realPos(margin: Int): TitleItemModel {
        onMutation()
        this.margin = margin
        return this
    }

    override fun reset(): EpoxyModel<TitleItem> {
        // Clearing the bits means addTo throws again until recommend is set anew.
        assignedAttributes.clear()
        recommend = null
        margin = 0
        listener = null
        super.reset()
        return this
    }

    override fun show(): EpoxyModel<TitleItem> {
        super.show()
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: TitleItem, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun toString(): String {
        return "TitleItemModel_{recommend_StoreRecommend=" + recommend +
            ", margin_Int=" + margin + "}" + super.toString()
    }

    /**
     * Full bind: sets the margin, listener and recommend but does not redraw; recommend!! relies
     * on the check in addTo.
     */
    override fun bind(view: TitleItem) {
        super.bind(view)
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = margin
        view.layoutParams = params

        view.listener = listener
        view.recommend = recommend!!
    }

    /**
     * When the previous model was also a TitleItemModel, only fields that differ are reassigned;
     * e.g. a margin of 8 followed by 8 leaves the layout params untouched. The listener is
     * reassigned only when it goes from null to non-null or back.
     */
    override fun bind(view: TitleItem, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is TitleItemModel) {
            bind(view)
            return
        }

        super.bind(view)
        if (margin != previouslyBoundModel.margin) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = margin
            view.layoutParams = params
        }

        if ((listener == null) != (previouslyBoundModel.listener == null)) {
            view.listener = listener
        }

        if (recommend != previouslyBoundModel.recommend) {
            view.recommend = recommend!!
        }
    }

    /**
     * Drops the listener so a recycled view holds no callback from this model.
     */
    override fun unbind(view: TitleItem) {
        super.unbind(view)
        view.listener = null
    }

    override fun id(vararg ids: Number?): EpoxyModel<TitleItem> {
        super.id(*ids)
        return this
    }

    override fun show(show: Boolean): EpoxyModel<TitleItem> {
        super.show(show)
        return this
    }

    override fun id(id1: Long, id2: Long): EpoxyModel<TitleItem> {
        super.id(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): TitleItemModel {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<TitleItem> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<TitleItem> {
        super.id(key, id)
        return this
    }

    public override fun getDefaultLayout(): Int {
        // The view comes from buildView, so no layout resource exists.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Always spans the full row, whatever the grid's span count.
        return totalSpanCount
    }

    public override fun getViewType(): Int {
        return 0
    }

    override fun hide(): EpoxyModel<TitleItem> {
        super.hide()
        return this
    }

    override fun layout(layoutRes: Int): EpoxyModel<TitleItem> {
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): TitleItemModel {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }
}
