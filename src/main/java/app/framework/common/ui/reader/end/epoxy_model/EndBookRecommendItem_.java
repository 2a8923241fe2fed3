/*
 * Defines the Epoxy model for one recommended book on the end page, extending
 * EndBookRecommendItem. It holds a single EndPageBook set through the builder and has a constant
 * default id. It also has equality based on that book, which an EpoxyController uses to decide
 * whether the row changed between builds. Epoxy saves the model's hashCode when the model is added
 * and compares it just before and after binding. So the book must not be replaced, and its own
 * hash must not change, once the model is in a controller.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import util.HashUtil;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

import app.model.EndPageBook;

public class EndBookRecommendItem_ extends EndBookRecommendItem implements GeneratedModel<ViewBindingHolder>, EndBookRecommendItemBuilder {

    public final EndBookRecommendItemBuilder book(EndPageBook book) {
        // This runs before the assignment so that Epoxy can flag a book swapped in after the model
        // was added.
        onMutation();
        this.book = book;
        return this;
    }

    public final EndBookRecommendItemBuilder withDefaultId() {
        // This id is the same for every recommendation. A list holding several books needs a
        // distinct id for each, for example one taken from the book.
        super.id("endBookRecommendItem");
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> id(Number... keys) {
        super.id(keys);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> hide() {
        super.hide();
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Epoxy uses this default layout when no explicit layout was set on the model.
        return R.layout.end_book_recommend_layout;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the current hash, which includes the book's hash, for the later bind checks.
        addWithDebugValidation(controller);
    }

    @Override
    public final void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public final void handlePostBind(ViewBindingHolder object, int position) {
        // Fails when bind changes the model. That includes changing fields inside the book,
        // because the book's hash feeds hashCode.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ViewBindingHolder object, int position) {
        // Fails when the book, or its contents, changed after the model was added but before it
        // was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, ViewBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public final EpoxyModel<ViewBindingHolder> reset() {
        // The book is dropped before the superclass reset so that the model holds no data from an
        // earlier build.
        book = null;
        super.reset();
        return this;
    }

    @Override
    public final String toString() {
        // Relies on EndPageBook.toString for the book part of the text.
        return "EndBookRecommendItem_{" +
                "book=" +
                book +
                "}" +
                super.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EndBookRecommendItem_)) return false;
        if (!super.equals(o)) return false;
        EndBookRecommendItem_ that = (EndBookRecommendItem_) o;
        // This compares the books through EndPageBook.equals. If that class does not override
        // equals, only the same instance matches, and a freshly fetched book marks the row as
        // changed.
        return (book != null) ? book.equals(that.book) : that.book == null;
    }

    @Override
    public final int hashCode() {
        // The book hash is added to the combined starting value. For example, a start of 2 and a
        // book hash of 40 give 42, and a null book leaves 2.
        int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        return result + (book != null ? book.hashCode() : 0);
    }
}
