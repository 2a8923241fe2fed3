/*
 * Describes one book row for an Epoxy list. The chained setters store a SearchBook and two
 * callbacks. addTo hands the model to a controller and insists a book was set, and the bind
 * methods copy the stored values onto a BookGenreListItem built in code. equals and hashCode use
 * the book's equals and only whether each callback is null, so Epoxy's diffing treats models
 * holding different non-null lambdas as equal. On rebinding against an earlier model of this
 * class, only changed values are pushed, and handlePostBind runs the view's own bind after every
 * property is set.
 */
package app.framework.common.ui.genre.more;

import util.HashUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

import kotlin.Unit;

import app.model.SearchBook;

public final class BookGenreListItemModel
extends EpoxyModel
implements GeneratedModel,
BookGenreListItemModelBuilder {
    public SearchBook book;
    /**
     * Bit 0 records that book() was called; addTo throws until it is set, and reset clears it
     * again.
     */
    public final BitSet requiredFlags = new BitSet(5);
    public Function1<? super SearchBook, Unit> listener = null;
    public Function2<? super String, ? super String, Unit> clickListener = null;

    /**
     * The flag is set and onMutation called before the field changes, so Epoxy can reject edits to
     * a model already added to a controller.
     */
    public final BookGenreListItemModelBuilder book(SearchBook searchBook) {
        this.requiredFlags.set(0);
        this.onMutation();
        this.book = searchBook;
        return this;
    }

    /**
     * Optional; it goes to the view's setFlItemClick on bind, and null leaves the view with no
     * click callback.
     */
    public final BookGenreListItemModelBuilder clickListener(Function2<? super String, ? super String, Unit> function2) {
        this.onMutation();
        this.clickListener = function2;
        return this;
    }

    public final BookGenreListItemModelBuilder listener(Function1<? super SearchBook, Unit> function1) {
        this.onMutation();
        this.listener = function1;
        return this;
    }

    /**
     * Sets the Epoxy id through the CharSequence overload and returns the builder type so the
     * setters can be chained.
     */
    public final BookGenreListItemModelBuilder withId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        this.addWithDebugValidation(epoxyController);
        if (this.requiredFlags.get(0)) {
            return;
        }
        throw new IllegalStateException("A value is required for book");
    }

    @Override
    public final void bind(Object object) {
        this.bind((BookGenreListItem)object);
    }

    /**
     * Full bind: clears the visibility-change callback, then sets the click callback, book and
     * listener, overwriting whatever a recycled view held.
     */
    public final void bind(BookGenreListItem bookGenreListItem) {
        super.bind(bookGenreListItem);
        bookGenreListItem.setVisibleChangeListener(null);
        bookGenreListItem.setFlItemClick(this.clickListener);
        bookGenreListItem.book = this.book;
        bookGenreListItem.setListener(this.listener);
    }

    // Only pushes the properties that differ from the previously bound model.
    @Override
    public final void bind(Object object, EpoxyModel epoxyModel) {
        BookGenreListItem bookGenreListItem = (BookGenreListItem)object;
        if (!(epoxyModel instanceof BookGenreListItemModel)) {
            this.bind(bookGenreListItem);
            return;
        }
        BookGenreListItemModel previous = (BookGenreListItemModel)epoxyModel;
        super.bind(bookGenreListItem);
        Objects.requireNonNull(previous);
        // A callback is re-sent only when it switches between null and non-null; replacing one
        // non-null lambda with another leaves the view's existing callback in place, matching
        // equals.
        if ((this.clickListener == null) != (previous.clickListener == null)) {
            bookGenreListItem.setFlItemClick(this.clickListener);
        }
        SearchBook searchBook = this.book;
        // Two nulls count as equal here, so a book equal to the previous one is not reassigned.
        if (searchBook != null ? !searchBook.equals(previous.book) : previous.book != null) {
            bookGenreListItem.book = this.book;
        }
        if ((this.listener == null) != (previous.listener == null)) {
            bookGenreListItem.setListener(this.listener);
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        // A new BookGenreListItem is built in code for each holder, which is why getDefaultLayout
        // and layout throw.
        View view = new BookGenreListItem(viewGroup.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BookGenreListItemModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        BookGenreListItemModel other = (BookGenreListItemModel)object;
        Objects.requireNonNull(other);
        SearchBook searchBook = this.book;
        if (searchBook != null ? !searchBook.equals(other.book) : other.book != null) {
            return false;
        }
        if ((this.listener == null) != (other.listener == null)) {
            return false;
        }
        return (this.clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the full row: with 3 spans per row it returns 3 whatever the position.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // The zero terms leave only the book's hash and one presence bit per callback free to
        // vary, so models that equals calls the same hash alike; two models with an equal book and
        // both callbacks set differ in no term.
        int hash = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        SearchBook searchBook = this.book;
        return ((((hash + (searchBook != null ? searchBook.hashCode() : 0)) * 31 + 0) * 31 + (this.listener != null ? 1 : 0)) * 31
                + (this.clickListener == null ? 0 : 1)) * 31 + 0;
    }

    @Override
    public final EpoxyModel id(long l) {
        super.id(l);
        return this;
    }

    @Override
    public final EpoxyModel id(long l, long l2) {
        super.id(l, l2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long l) {
        super.id(charSequence, l);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence ... charSequenceArray) {
        super.id(charSequence, charSequenceArray);
        return this;
    }

    @Override
    public final EpoxyModel id(Number ... numberArray) {
        super.id(numberArray);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        BookGenreListItem bookGenreListItem = (BookGenreListItem)object;
        // The view's dump runs on every visible-size change, before the base handler sees it.
        bookGenreListItem.dump();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, bookGenreListItem);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        BookGenreListItem bookGenreListItem = (BookGenreListItem)object;
        bookGenreListItem.dispatchVisibility(visibilityState);
        super.onVisibilityStateChanged(visibilityState, bookGenreListItem);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the flags means a reset model must get book() again before addTo accepts it.
        this.requiredFlags.clear();
        this.book = null;
        this.listener = null;
        this.clickListener = null;
        super.reset();
        return this;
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
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public final String toString() {
        return new StringBuilder("BookGenreListItemModel_{book_SearchBook=").append(this.book)
                .append(", realPos_Int=").append(0).append("}").append(super.toString()).toString();
    }

    @Override
    public final void unbind(Object object) {
        // Drops the callbacks on unbind so a recycled view does not keep listeners from a model it
        // no longer shows.
        BookGenreListItem bookGenreListItem = (BookGenreListItem)object;
        super.unbind(bookGenreListItem);
        bookGenreListItem.setListener(null);
        bookGenreListItem.setFlItemClick(null);
        bookGenreListItem.setVisibleChangeListener(null);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        BookGenreListItem bookGenreListItem = (BookGenreListItem)object;
        // Runs after the bind methods, so the view's bind() sees the book and callbacks already
        // set; any change made to the model during bind is reported first.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        bookGenreListItem.bind();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
