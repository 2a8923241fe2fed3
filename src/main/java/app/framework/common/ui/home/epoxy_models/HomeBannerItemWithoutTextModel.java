/*
 * Epoxy model for a banner row with no text. It holds a required list of StoreRecommendBanner
 * values plus optional click and visibility callbacks, builds a HomeBannerItemWithoutText view in
 * code, and copies its fields onto that view when bound. Setters record assigned fields in
 * assignedFlags and call onMutation, and addTo then insists that banners was set. The pre-bind and
 * post-bind hooks check that the model was not changed after being added. On a rebind against a
 * previous model, only the fields that differ are pushed to the view, and handlePostBind then
 * calls afterPropsSet so the view can act on them together.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import app.model.StoreRecommendBanner;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import util.HashUtil;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

public final class HomeBannerItemWithoutTextModel extends EpoxyModel implements GeneratedModel, ModelBuilder {
    /**
     * Bit 0 records that banners was set through its setter. addTo reads that bit and reset clears
     * it.
     */
    public final BitSet assignedFlags = new BitSet(4);
    public List<StoreRecommendBanner> banners;
    /**
     * Called with a position and a banner. Equality and hashing look only at whether it is null,
     * so swapping one non-null listener for another does not make two models differ.
     */
    public Function2<? super Integer, ? super StoreRecommendBanner, Unit> clickListener = null;
    /**
     * Takes a banner, an Integer and a Boolean. As with clickListener, only its null-ness counts
     * in equals, hashCode and the diffing bind.
     */
    public Function3<? super StoreRecommendBanner, ? super Integer, ? super Boolean, Unit> visibleChangeListener = null;

    public HomeBannerItemWithoutTextModel() {
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for banners");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HomeBannerItemWithoutTextModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        HomeBannerItemWithoutTextModel homeBannerItemWithoutTextModel = (HomeBannerItemWithoutTextModel) obj;
        Objects.requireNonNull(homeBannerItemWithoutTextModel);
        List list = this.banners;
        if (list != null ? !list.equals(homeBannerItemWithoutTextModel.banners) : homeBannerItemWithoutTextModel.banners != null) {
            return false;
        }
        if ((this.clickListener == null) != (homeBannerItemWithoutTextModel.clickListener == null)) {
            return false;
        }
        if ((this.visibleChangeListener == null ? 1 : 0) != (homeBannerItemWithoutTextModel.visibleChangeListener == null ? 1 : 0)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        List list = this.banners;
        return (((((hash + (list != null ? list.hashCode() : 0)) * 31) + 0) * 31) + (this.clickListener != null ? 1 : 0)) * 31
                + (this.visibleChangeListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final HomeBannerItemWithoutTextModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public final void bind(Object obj) {
        bind((HomeBannerItemWithoutText) obj);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View homeBannerItemWithoutText = new HomeBannerItemWithoutText(viewGroup.getContext());
        homeBannerItemWithoutText.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return homeBannerItemWithoutText;
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        HomeBannerItemWithoutText homeBannerItemWithoutText = (HomeBannerItemWithoutText) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        homeBannerItemWithoutText.afterPropsSet();
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        HomeBannerItemWithoutText homeBannerItemWithoutText = (HomeBannerItemWithoutText) obj;
        homeBannerItemWithoutText.visibilityChanged();
        super.onVisibilityChanged(f, f2, i, i2, homeBannerItemWithoutText);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        HomeBannerItemWithoutText homeBannerItemWithoutText = (HomeBannerItemWithoutText) obj;
        homeBannerItemWithoutText.visibilityStateChanged(i);
        super.onVisibilityStateChanged(i, homeBannerItemWithoutText);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        HomeBannerItemWithoutText homeBannerItemWithoutText = (HomeBannerItemWithoutText) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final EpoxyModel reset() {
        this.assignedFlags.clear();
        this.banners = null;
        this.clickListener = null;
        this.visibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public final String toString() {
        return new StringBuilder("HomeBannerItemWithoutTextModel_{banners_List=").append(this.banners)
                .append(", realPosition_Int=").append(0).append("}").append(super.toString()).toString();
    }

    @Override
    public final void unbind(Object obj) {
        HomeBannerItemWithoutText homeBannerItemWithoutText = (HomeBannerItemWithoutText) obj;
        super.unbind(homeBannerItemWithoutText);
        homeBannerItemWithoutText.setListener(null);
        homeBannerItemWithoutText.setVisibleChangeListener(null);
    }

    public final HomeBannerItemWithoutTextModel banners(List list) {
        // Null is rejected here, so once bit 0 is set, banners stays non-null until reset.
        if (list == null) {
            throw new IllegalArgumentException("banners cannot be null");
        }
        this.assignedFlags.set(0);
        // onMutation runs before the write so Epoxy can reject changes to a model already added to
        // a controller.
        onMutation();
        this.banners = list;
        return this;
    }

    public final HomeBannerItemWithoutTextModel clickListener(Function2<? super Integer, ? super StoreRecommendBanner, Unit> function2) {
        onMutation();
        this.clickListener = function2;
        return this;
    }

    public final HomeBannerItemWithoutTextModel visibleChangeListener(Function3<? super StoreRecommendBanner, ? super Integer, ? super Boolean, Unit> itemClickFunction) {
        onMutation();
        this.visibleChangeListener = itemClickFunction;
        return this;
    }

    public final ModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public final void bind(HomeBannerItemWithoutText homeBannerItemWithoutText) {
        // Full bind, used for a first bind or when the previous model was of another type. Every
        // field is copied, and realPosition is set to 0.
        super.bind(homeBannerItemWithoutText);
        homeBannerItemWithoutText.realPosition = 0;
        homeBannerItemWithoutText.setVisibleChangeListener(this.visibleChangeListener);
        homeBannerItemWithoutText.setListener(this.clickListener);
        homeBannerItemWithoutText.banners = this.banners;
    }

    @Override
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        HomeBannerItemWithoutText homeBannerItemWithoutText = (HomeBannerItemWithoutText) obj;
        if (!(epoxyModel instanceof HomeBannerItemWithoutTextModel)) {
            bind(homeBannerItemWithoutText);
            return;
        }
        HomeBannerItemWithoutTextModel homeBannerItemWithoutTextModel = (HomeBannerItemWithoutTextModel) epoxyModel;
        super.bind(homeBannerItemWithoutText);
        Objects.requireNonNull(homeBannerItemWithoutTextModel);
        if ((this.visibleChangeListener == null ? 1 : 0) != (homeBannerItemWithoutTextModel.visibleChangeListener == null ? 1 : 0)) {
            homeBannerItemWithoutText.setVisibleChangeListener(this.visibleChangeListener);
        }
        if ((this.clickListener == null ? 1 : 0) != (homeBannerItemWithoutTextModel.clickListener == null ? 1 : 0)) {
            homeBannerItemWithoutText.setListener(this.clickListener);
        }
        List list = this.banners;
        List<StoreRecommendBanner> list2 = homeBannerItemWithoutTextModel.banners;
        // The list is reassigned only when List.equals reports a difference. A null on exactly one
        // side also counts as a difference.
        if (list != null ? !list.equals(list2) : list2 != null) {
            homeBannerItemWithoutText.banners = this.banners;
        }
    }

    public final HomeBannerItemWithoutTextModel idFromText(CharSequence charSequence) {
        // Same as id(CharSequence), but returns the concrete model type so calls can be chained.
        super.id(charSequence);
        return this;
    }
}
