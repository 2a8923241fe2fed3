/*
 * Describes the heading row shown above the tag chips. Unlike the programmatic models beside it,
 * this model inflates the layout resource book_detail_item_tags_title and binds a plain View. It
 * carries no properties of its own, so equals, hashCode and toString add nothing beyond what the
 * base class gives. setDefaultId gives each instance the same fixed id string. The bind hooks only
 * check that the model was not changed after it was added.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

public final class DetailTagsTitleItemModel extends BookDetailBaseEpoxyModel implements GeneratedModel<View>, DetailTagsTitleItemModelBuilder {


    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // There is no required property here, so adding never throws for missing data.
        addWithDebugValidation(controller);
    }

    public DetailTagsTitleItemModelBuilder setDefaultId() {
        // The key is fixed, so every instance that calls this gets the same id.
        super.id("detailTagsTitleItem");
        return this;
    }

    @Override
    public void handlePostBind(final View object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public EpoxyModel<View> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, View object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, View object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public EpoxyModel<View> show() {
        super.show();
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final View object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "DetailTagsTitleItem_{"
                + "}" + super.toString();
    }

    @Override
    public void unbind(View object) {
        super.unbind(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DetailTagsTitleItemModel)) return false;
        if (!super.equals(o)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With no fields, the four zero terms only scale the base hash by 31 to the fourth power
        // (923521), with int overflow wrapping.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public EpoxyModel<View> id(@Nullable Number... _epoxyIdHashCodeArray) {
        super.id(_epoxyIdHashCodeArray);
        return this;
    }

    @Override
    public EpoxyModel<View> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<View> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<View> id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<View> id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<View> id(@NonNull CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // The layout resource is the view source here, so layout(int) is forwarded to the base
        // instead of throwing.
        return R.layout.book_detail_item_tags_title;
    }


    @Override
    public EpoxyModel<View> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<View> layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel<View> reset() {
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<View> spanSizeOverride(@Nullable SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }
}
