/*
 * Supplies an Epoxy model for an empty-state row in the ranking list, inflated from the
 * empty_ranking layout and carrying no attributes of its own. Binding, visibility and base state
 * come from BookDetailBaseEpoxyModel; this class adds fluent id, show, hide and layout overrides
 * that return the model itself for chaining. The pre- and post-bind hooks only check that the
 * model was not changed after it was added to a controller. Equality and hashing depend entirely
 * on the superclass, since no field is added here.
 */
package app.framework.common.ui.ranking.epoxy_models;

import android.view.View;

import app.framework.common.ui.bookdetail.epoxy_models.BookDetailBaseEpoxyModel;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

import java.util.Objects;

public final class RankingEmptyItemModel extends BookDetailBaseEpoxyModel implements GeneratedModel, RankingEmptyItemModelBuilder {
    public RankingEmptyItemModel() {
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // No attribute is required, so there is no missing-value check after the add.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public int getDefaultLayout() {
        // This model inflates a resource rather than building its view in code, so layout(int)
        // below can replace it.
        return R.layout.empty_ranking;
    }

    public void onVisibilityChanged(float f, float f2, int i, int i2, View obj) {
        super.onVisibilityChanged(f, f2, i, i2, (View) obj);
    }

    public void onVisibilityStateChanged(int i, View obj) {
        super.onVisibilityStateChanged(i, (View) obj);
    }

    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    public EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public EpoxyModel layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public EpoxyModel reset() {
        super.reset();
        return this;
    }

    public EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    public EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    public EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    public EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        View view = (View) obj;
        // No bound values exist to push into the view, so the hook only validates state.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public final RankingEmptyItemModelBuilder useDefaultId() {
        // A fixed id string; more than one empty row in a controller would share it.
        super.id((CharSequence) "rankingEmptyItem");
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        View view = (View) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public void unbind(View obj) {
        super.unbind((View) obj);
    }

    public String toString() {
        return "RankingEmptyItem_{}" + super.toString();
    }

    public int hashCode() {
        // Each empty attribute slot multiplies by 31 and adds 0, so for a superclass hash h the
        // result is h times 31 to the fourth power, wrapping on int overflow; e.g. h = 1 gives
        // 923521.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RankingEmptyItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // The cast only confirms the type; with no fields of its own, equality rests on the
        // super.equals check above.
        Objects.requireNonNull((RankingEmptyItemModel) obj);
        return true;
    }
}
