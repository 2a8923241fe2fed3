/*
 * Epoxy model that builds a TagListItem view in code and carries a book plus two optional click
 * callbacks into it. The three field setters call onMutation, and setBook also sets bit 0 of
 * requiredFields; addTo throws without that bit. A full bind copies every field to the view, a
 * bind against a previous TagListItemModel updates only what differs, and unbind clears the
 * callbacks. equals and hashCode compare the book by value but each callback only by whether it is
 * set, so swapping one non-null callback for another counts as no change.
 */
package app.framework.common.ui.home.tag;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;

import app.model.Book;

public final class TagListItemModel extends EpoxyModel implements GeneratedModel,
        TagListItemModelBuilder {
    public Book book;
    /**
     * Only bit 0 is ever set or read here; it records that setBook was called.
     */
    public final BitSet requiredFields = new BitSet(5);
    public Function1<? super Book, Unit> itemClickListener = null;
    public Function2<? super String, ? super String, Unit> flItemClickListener = null;

    //region setters

    public final TagListItemModelBuilder setItemAction(Function1<? super Book, Unit> function1Book) {
        this.onMutation();
        this.itemClickListener = function1Book;
        return this;
    }

    /**
     * The bit is set even when the argument is null, so addTo then passes with a null book.
     */
    public final TagListItemModelBuilder setBook(Book Book_param) {
        this.requiredFields.set(0);
        this.onMutation();
        this.book = Book_param;
        return this;
    }

    public final TagListItemModelBuilder setFlItemAction(Function2<? super String, ? super String, Unit> onFlItemClick) {
        this.onMutation();
        this.flItemClickListener = onFlItemClick;
        return this;
    }

    /**
     * Delegates to the CharSequence id and returns the builder type so calls can be chained.
     */
    public final TagListItemModelBuilder setId(CharSequence key) {
        super.id(key);
        return this;
    }

    //endregion

    @Override
    public final View buildView(ViewGroup parent) {
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's
        // width and takes the height of its content.
        TagListItem v = new TagListItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The superclass add and the debug validation run first; the missing-book check only comes
        // after them.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public final void bind(Object object) {
        bind((TagListItem) object);
    }

    public final void bind(TagListItem object) {
        super.bind(object);
        // This model has no field for a visibility-change listener, so a full bind always sets it
        // to null.
        object.setVisibleChangeListener(null);
        object.setFlItemClick(flItemClickListener);
        object.book = book;
        object.setListener(itemClickListener);
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        TagListItem boundObject = (TagListItem) object;
        // Without a previous TagListItemModel to compare against, every field is bound in full.
        if (!(previousModel instanceof TagListItemModel)) {
            bind(boundObject);
            return;
        }
        TagListItemModel that = (TagListItemModel) previousModel;
        super.bind(boundObject);
        // Callbacks are compared only by nullness: when both the old and new are non-null, the
        // view keeps the callback it already has, even if the new one is a different object.
        if ((flItemClickListener == null) != (that.flItemClickListener == null)) {
            boundObject.setFlItemClick(flItemClickListener);
        }
        // The book is compared with equals, so an equal but distinct Book instance is not copied
        // to the view.
        if (book != null ? !book.equals(that.book) : that.book != null) {
            boundObject.book = book;
        }
        if ((itemClickListener == null) != (that.itemClickListener == null)) {
            boundObject.setListener(itemClickListener);
        }
    }

    @Override
    public final void unbind(Object object) {
        TagListItem item = (TagListItem) object;
        super.unbind(item);
        // All three callbacks are cleared so a recycled view holds none of this model's callbacks.
        item.setListener(null);
        item.setVisibleChangeListener(null);
        item.setFlItemClick(null);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        TagListItem view = (TagListItem) object;
        // Throws if the model was mutated while bind ran; only after that check is bindBook called
        // on the view, which by then holds the book set in bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.bindBook();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        TagListItem view = (TagListItem) object;
        // Throws if the model changed after being added to the controller and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the " +
                "controller and being bound.", position);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        TagListItem view = (TagListItem) object;
        // The view gets the new visibility state before the superclass handles it.
        view.onStateChanged(visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int
            visibleHeight, int
                                            visibleWidth, Object object) {
        TagListItem view = (TagListItem) object;
        // Any visibility change refreshes the view, whatever the percentages or pixel sizes are.
        view.refresh();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, view);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing requiredFields means setBook must be called again before the model can pass
        // addTo.
        requiredFields.clear();
        book = null;
        itemClickListener = null;
        flItemClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(Number... accumulatedHash) {
        super.id(accumulatedHash);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        // The view comes from buildView, so a layout resource cannot be set.
        throw new UnsupportedOperationException("Layout resources are unsupported with " +
                "programmatic views.");
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public final int getViewType() {
        // Every instance reports the same view type, 0.
        return 0;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views " +
                "created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row spans every column: with a total span count of 3 this returns 3.
        return totalSpanCount;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final int hashCode() {
        // The zero terms stand for properties that are always unset or zero.
        int result = super.hashCode();
        result = (result * 31) + 0;
        result = (result * 31) + 0;
        result = (result * 31) + 0;
        result = (result * 31) + 0;
        result = (result * 31) + (book != null ? book.hashCode() : 0);
        result = (result * 31) + 0;
        // Callbacks add 1 or 0 by nullness, matching equals, so models that are equal get the same
        // hash.
        result = (result * 31) + (itemClickListener != null ? 1 : 0);
        result = (result * 31) + 0;
        result = (result * 31) + (flItemClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TagListItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TagListItemModel that = (TagListItemModel) o;
        // Uses the same rules as the partial bind: the book is compared by equals, and each
        // callback only by whether it is set.
        if ((book != null ? !book.equals(that.book) : that.book != null)) {
            return false;
        }
        if ((itemClickListener == null) != (that.itemClickListener == null)) {
            return false;
        }
        return (flItemClickListener == null) == (that.flItemClickListener == null);
    }

    @Override
    public final String toString() {
        // Prints the book and a constant 0, followed by the superclass string.
        return "TagListItemModel_{" +
                "book_SearchBook=" + book +
                ", realPos_Int=" + 0 +
                "}" + super.toString();
    }
}
