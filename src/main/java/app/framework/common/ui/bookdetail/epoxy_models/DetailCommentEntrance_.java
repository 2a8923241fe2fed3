/*
 * Wraps DetailCommentEntrance as an Epoxy model that binds through a ViewBindingHolder and uses
 * the comment-entrance layout. addTo and both bind hooks run Epoxy's checks, so a model edited
 * after being added, or during a bind, is reported. The id, show, hide, layout and
 * spanSizeOverride overrides only delegate to the superclass and return this, so chained calls
 * keep the model type. The class adds no state of its own, so equality and hashing depend on the
 * superclass and on the exact class alone.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import com.noveldawn.app.R;

public class DetailCommentEntrance_ extends DetailCommentEntrance
    implements GeneratedModel<ViewBindingHolder> {

    public DetailCommentEntrance_() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Debug validation runs right after the model joins the controller, so later changes can
        // be checked against this state.
        addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel<ViewBindingHolder> id(long p0) {
        super.id(p0);
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> id(long p0, long p1) {
        super.id(p0, p1);
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> id(@org.jetbrains.annotations.Nullable java.lang.CharSequence p0) {
        super.id(p0);
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> id(@org.jetbrains.annotations.Nullable java.lang.CharSequence p0,
            @org.jetbrains.annotations.Nullable java.lang.CharSequence[] p1) {
        super.id(p0, p1);
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> id(@org.jetbrains.annotations.Nullable java.lang.CharSequence p0, long p1) {
        super.id(p0, p1);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ViewBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public EpoxyModel<ViewBindingHolder> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> hide() {
        super.hide();
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // The layout resource inflated for this model, unless layout(int) sets another one.
        return R.layout.book_detail_item_comment_entrance;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> layout(int p0) {
        super.layout(p0);
        return this;
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        // Only validation happens after binding; this model has no extra view update to run.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, ViewBindingHolder holder, int position) {
        // Throws if the model was changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public String toString() {
        return "DetailCommentEntrance_{}" + super.toString();
    }

    @Override
    public int hashCode() {
        // Each following step multiplies by 31 and adds 0, so the result is super.hashCode() times
        // 31 to the fifth power, with int overflow wrapping.
        int result = super.hashCode();
        result = 31 * result + (0 != 0 ? 1 : 0);
        result = 31 * result + (0 != 0 ? 1 : 0);
        result = 31 * result + (0 != 0 ? 1 : 0);
        result = 31 * result + (0 != 0 ? 1 : 0);
        result = 31 * result + (0 != 0 ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // The instanceof test means only this subclass can match; a plain DetailCommentEntrance is
        // never equal to it.
        if (!(o instanceof DetailCommentEntrance_)) return false;
        if (!super.equals(o)) return false;
        DetailCommentEntrance_ that = (DetailCommentEntrance_) o;
        // Apart from the superclass check, there are no fields to compare, so any two instances
        // that pass it are equal.
        return true;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> id(@org.jetbrains.annotations.Nullable java.lang.Number... p0) {
        super.id(p0);
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> spanSizeOverride(@org.jetbrains.annotations.Nullable EpoxyModel.SpanSizeOverrideCallback p0) {
        super.spanSizeOverride(p0);
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> reset() {
        // With no fields of its own, reset only restores the superclass state.
        super.reset();
        return this;
    }
}
