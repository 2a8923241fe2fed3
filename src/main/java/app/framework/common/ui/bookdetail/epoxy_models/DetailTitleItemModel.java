/*
 * Describes a full-width title row built in code as a DetailTitleItem. The single required title
 * is set through setTitle, which marks bit 0 of $set, and addTo throws if that bit is clear. A
 * full bind sets the title, while a diff bind sets it again only when the text differs from the
 * previous model's. There is no callback, so unbind has nothing to detach, and the post-bind hook
 * only validates without calling afterPropsSet.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * 标题item模型
 */
public final class DetailTitleItemModel extends EpoxyModel<DetailTitleItem> implements GeneratedModel<DetailTitleItem>, DetailTitleItemModelBuilder {

    // bit 0 marks that the required title has been set
    public final BitSet $set = new BitSet(1);
    /**
     * Null only before setTitle is called or after reset, because setTitle refuses null.
     */
    public String title;

    public DetailTitleItemModel() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model is already given to the controller, so a missing title
        // surfaces from addTo as IllegalStateException.
        if (!$set.get(0)) {
            throw new IllegalStateException("A value is required for title");
        }
    }

    @Override
    public void bind(DetailTitleItem object) {
        super.bind(object);
        object.setTitle(title);
    }

    @Override
    public View buildView(ViewGroup parent) {
        DetailTitleItem v = new DetailTitleItem(parent.getContext());
        // Takes the parent's full width; the height follows the content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DetailTitleItemModel)) return false;
        if (!super.equals(o)) return false;
        DetailTitleItemModel that = (DetailTitleItemModel) o;
        // Title is the only property compared, so two models with the same text that also pass the
        // base check are equal.
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        return true;
    }

    @Override
    public void handlePostBind(final DetailTitleItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // The title term is added last: result = 31 * (base * 31^4) + the title's hash, or + 0
        // when the title is null.
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public EpoxyModel<DetailTitleItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DetailTitleItem object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DetailTitleItem object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public EpoxyModel<DetailTitleItem> reset() {
        // Clearing bit 0 forces a fresh setTitle before the model can be added again.
        $set.clear();
        title = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<DetailTitleItem> show() {
        super.show();
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final DetailTitleItem object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "DetailTitleItemModel_{" +
                "title_String=" + title +
                "}" + super.toString();
    }

    @Override
    public void unbind(DetailTitleItem object) {
        super.unbind(object);
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public DetailTitleItemModelBuilder setTitle(String title) {
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        // Null is rejected before any state changes, so a failed call leaves both the flag and the
        // old title as they were.
        $set.set(0);
        onMutation();
        this.title = title;
        return this;
    }

    public DetailTitleItemModelBuilder setDefaultId() {
        // The key is fixed, so every instance that calls this gets the same id.
        super.id("detailTitleItem 2");
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Whole row, unless a callback set through spanSizeOverride or setSpanSizeOverride
        // supplies the size.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel<DetailTitleItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<DetailTitleItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<DetailTitleItem> spanSizeOverride(@Nullable SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Same effect as spanSizeOverride, but returns the builder type so it fits a builder call
     * chain.
     */
    public DetailTitleItemModelBuilder setSpanSizeOverride(@Nullable SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public EpoxyModel<DetailTitleItem> id(@Nullable Number... _epoxyIdHashCodeArray) {
        super.id(_epoxyIdHashCodeArray);
        return this;
    }

    @Override
    public EpoxyModel<DetailTitleItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<DetailTitleItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public void bind(final DetailTitleItem object, EpoxyModel other) {
        // A previous model of another class cannot be compared, so a full bind runs instead.
        if (!(other instanceof DetailTitleItemModel)) {
            bind(object);
            return;
        }
        DetailTitleItemModel that = (DetailTitleItemModel) other;

        super.bind(object);
        // Example: previous "Chapters", new "Chapters" skips setTitle; new "Reviews" calls
        // setTitle("Reviews").
        if (title != null ? !title.equals(that.title) : that.title != null) {
            object.setTitle(title);
        }
    }

    @Override
    public EpoxyModel<DetailTitleItem> id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<DetailTitleItem> id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<DetailTitleItem> id(@NonNull CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }
}
