/*
 * Wraps DetailTopTips as an Epoxy model bound through a ViewBindingHolder, built with the
 * showIngestTips flag and the top-content-tips layout. Callers may set a click listener through
 * the builder setter, which calls onMutation before the write. That listener is the only value
 * this class adds to equals and hashCode, so a different listener makes the model count as changed
 * and causes a rebind. addTo and the bind hooks run Epoxy's checks. The id, show, hide, layout and
 * spanSizeOverride overrides delegate to the superclass and return this, keeping chained calls
 * typed.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.annotation.SuppressLint;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import com.noveldawn.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressLint("NonConstantResourceId")
public class DetailTopTips_ extends DetailTopTips
    implements GeneratedModel<ViewBindingHolder>,
        DetailTopTipsModelBuilder {

    public DetailTopTips_(boolean showIngestTips) {
        // The flag goes straight to the superclass; this class never reads or compares it.
        super(showIngestTips);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Validation starts once the model is added, so builder edits made later can be detected.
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
        return R.layout.book_detail_item_top_content_tips;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> layout(int p0) {
        super.layout(p0);
        return this;
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        // Throws if the model was changed while bind was running.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ViewBindingHolder holder, int position) {
        // Throws if the model was changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public String toString() {
        return "DetailTopTips_{}" + super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (0 != 0 ? 1 : 0);
        result = 31 * result + (0 != 0 ? 1 : 0);
        result = 31 * result + (0 != 0 ? 1 : 0);
        result = 31 * result + (0 != 0 ? 1 : 0);
        // The four fixed steps above add only factors of 31. The listener's own hash, or 0 when it
        // is null, is the only field mixed in.
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DetailTopTips_)) return false;
        if (!super.equals(o)) return false;
        DetailTopTips_ that = (DetailTopTips_) o;
        // Listeners are compared with equals, so two separately created lambdas usually differ and
        // mark the model as changed.
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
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

    public DetailTopTipsModelBuilder useDefaultId() {
        // All models using this share one string id, so a single controller can hold only one such
        // model without giving it its own id.
        super.id("detailTopTips");
        return this;
    }

    public DetailTopTipsModelBuilder clickListener(Function0<Unit> clickListener) {
        // onMutation runs before the write so Epoxy can flag a change made after the model was
        // added.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public EpoxyModel<ViewBindingHolder> reset() {
        // The listener is cleared before the superclass reset runs, so a reset model compares as
        // if no listener had been set.
        clickListener = null;
        super.reset();
        return this;
    }

    public DetailTopTipsModelBuilder spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        // Same effect as spanSizeOverride, but returns the builder type so chained builder calls
        // keep working.
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }
}
