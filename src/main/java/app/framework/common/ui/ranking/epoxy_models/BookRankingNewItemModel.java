/*
 * Epoxy model for one book row in a ranking list. Setters store a RankBook, a position and three
 * callbacks while marking the model mutated; addTo demands the book; bind copies everything onto a
 * BookRankingNewItem built in code, and the diffing bind copies only values that differ from the
 * previous model. Visibility states 5 and 6 forward the book id, a shown flag and realPos to the
 * item's listener, and unbind drops the listeners. equals and hashCode weigh book and realPos by
 * value but listeners only by presence.
 */
package app.framework.common.ui.ranking.epoxy_models;

import util.HashUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import android.view.View;
import android.view.ViewGroup;

import app.model.RankBook;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;

public final class BookRankingNewItemModel extends EpoxyModel implements GeneratedModel, BookRankingNewItemModelBuilder {
    /**
     * Required: addTo throws unless rankBook was set through its setter, which marks bit 0 of
     * assignedFields; passing null to that setter still counts as set.
     */
    public RankBook rankBook;
    public Function1<? super String, Unit> itemClickListener = null;
    /**
     * Only bit 0, standing for rankBook, is set or read in this class.
     */
    public final BitSet assignedFields;
    public Function3<? super String, ? super Boolean, ? super Integer, Unit> visibleChangeListener = null;
    /**
     * Takes the RankBook and an Integer; bound to the item in bind and cleared in unbind like the
     * other two callbacks.
     */
    public Function2<? super RankBook, ? super Integer, Unit> listener = null;
    /**
     * Position copied to the item and reported with visibility changes; defaults to 0 and is not
     * tracked in assignedFields.
     */
    public int realPos;

    public BookRankingNewItemModel() {
        super();
        this.assignedFields = new BitSet(5);
        this.realPos = 0;
    }

    @Override
    public final EpoxyModel spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Marks the required field before storing it; onMutation lets Epoxy's validation catch changes
     * made after the model was added to a controller.
     */
    public final BookRankingNewItemModelBuilder rankBook(RankBook rankBook) {
        this.assignedFields.set(0);
        onMutation();
        this.rankBook = rankBook;
        return this;
    }

    public final BookRankingNewItemModelBuilder realPos(int realPos) {
        onMutation();
        this.realPos = realPos;
        return this;
    }

    public final BookRankingNewItemModelBuilder listener(Function2 listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final BookRankingNewItemModelBuilder itemClickListener(Function1 itemClickListener) {
        onMutation();
        this.itemClickListener = itemClickListener;
        return this;
    }

    public final BookRankingNewItemModelBuilder visibleChangeListener(Function3 visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new BookRankingNewItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row spans the parent's width and takes
        // its own height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        BookRankingNewItem bookRankingNewItem = (BookRankingNewItem) object;
        String bookName = bookRankingNewItem.getBook().getName();
        System.identityHashCode(bookRankingNewItem);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, bookRankingNewItem);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        BookRankingNewItem bookRankingNewItem = (BookRankingNewItem) object;
        // Every state, handled in a case or not, ends at super.onVisibilityStateChanged after the
        // switch.
        switch (visibilityState) {
            case 0: {
                String bookName = bookRankingNewItem.getBook().getName();
                break;
            }
            case 1: {
                String bookName = bookRankingNewItem.getBook().getName();
                break;
            }
            case 2: {
                String bookName = bookRankingNewItem.getBook().getName();
                break;
            }
            case 3: {
                String bookName = bookRankingNewItem.getBook().getName();
                break;
            }
            case 4: {
                String bookName = bookRankingNewItem.getBook().getName();
                break;
            }
            case 5: {
                // reports the book as visible
                Function3 visibilityListener = bookRankingNewItem.visibilityListener;
                if (visibilityListener != null) {
                    // The book id is sent as a String, so id 123 arrives as "123", together with
                    // the item's current realPos.
                    visibilityListener.invoke(String.valueOf(bookRankingNewItem.getBook().getBookId()), Boolean.TRUE, Integer.valueOf(bookRankingNewItem.realPos));
                }
                String bookName = bookRankingNewItem.getBook().getName();
                break;
            }
            case 6: {
                // reports the book as no longer visible
                Function3 visibilityListener = bookRankingNewItem.visibilityListener;
                if (visibilityListener != null) {
                    visibilityListener.invoke(String.valueOf(bookRankingNewItem.getBook().getBookId()), Boolean.FALSE, Integer.valueOf(bookRankingNewItem.realPos));
                }
                String bookName = bookRankingNewItem.getBook().getName();
                break;
            }
            default:
                break;
        }
        super.onVisibilityStateChanged(visibilityState, bookRankingNewItem);
    }

    @Override
    public final int getDefaultLayout() {
        // The view is built in code by buildView, so any request for a layout resource throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final EpoxyModel layout(int layoutRedId) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing assignedFields means that after reset, addTo throws again until rankBook is set
        // anew.
        this.assignedFields.clear();
        this.rankBook = null;
        this.realPos = 0;
        this.listener = null;
        this.itemClickListener = null;
        this.visibleChangeListener = null;
        super.reset();
        return this;
    }

    /**
     * Sets the Epoxy id from text and returns the builder type so setter chains can continue.
     */
    public final BookRankingNewItemModelBuilder setIdText(CharSequence idText) {
        super.id(idText);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The required-field check runs only after super.addTo and the debug validation, so a
        // model without a book throws from this call rather than earlier.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public final void bind(Object object) {
        bind((BookRankingNewItem) object);
    }

    /**
     * Copies all five properties onto the view; the item's own bind runs later, in handlePostBind,
     * once these are in place.
     */
    public final void bind(BookRankingNewItem bookRankingNewItem) {
        super.bind(bookRankingNewItem);
        bookRankingNewItem.setMFlItemClick(this.itemClickListener);
        bookRankingNewItem.setVisibleChangeListener(this.visibleChangeListener);
        bookRankingNewItem.book = this.rankBook;
        bookRankingNewItem.setListener(this.listener);
        bookRankingNewItem.realPos = this.realPos;
    }

    @Override
    public final void bind(Object object, EpoxyModel epoxyModel) {
        BookRankingNewItem bookRankingNewItem = (BookRankingNewItem) object;
        // A previous model of another class gives nothing to diff against, so every property is
        // bound.
        if (!(epoxyModel instanceof BookRankingNewItemModel)) {
            bind(bookRankingNewItem);
        } else {
            BookRankingNewItemModel other = (BookRankingNewItemModel) epoxyModel;
            super.bind(bookRankingNewItem);
            // Listeners are compared only by whether they are null, so replacing one non-null
            // listener with another does not reach the view through this path.
            if ((this.itemClickListener == null) != (other.itemClickListener == null)) {
                bookRankingNewItem.setMFlItemClick(this.itemClickListener);
            }
            if ((this.visibleChangeListener == null) != (other.visibleChangeListener == null)) {
                bookRankingNewItem.setVisibleChangeListener(this.visibleChangeListener);
            }
            RankBook book = this.rankBook;
            // Books are compared with equals, two nulls counting as equal; the view's book changes
            // only when the two models' books differ.
            if (book != null ? !book.equals(other.rankBook) : other.rankBook != null) {
                bookRankingNewItem.book = this.rankBook;
            }
            if ((this.listener == null) != (other.listener == null)) {
                bookRankingNewItem.setListener(this.listener);
            }
            int position = this.realPos;
            if (position != other.realPos) {
                bookRankingNewItem.realPos = position;
            }
        }
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        BookRankingNewItem bookRankingNewItem = (BookRankingNewItem) object;
        // Fails with the given message if the model changed during bind; only then does the item
        // run its own bind with every property already set.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        bookRankingNewItem.bind();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        BookRankingNewItem bookRankingNewItem = (BookRankingNewItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void unbind(Object object) {
        BookRankingNewItem bookRankingNewItem = (BookRankingNewItem) object;
        super.unbind(bookRankingNewItem);
        // Only the three listeners are cleared; book and realPos stay on the view until the next
        // bind overwrites them.
        bookRankingNewItem.setListener(null);
        bookRankingNewItem.setMFlItemClick(null);
        bookRankingNewItem.setVisibleChangeListener(null);
    }

    @Override
    public final int getViewType() {
        // Returns 0 instead of a layout id, matching getDefaultLayout, which has no layout to
        // give.
        return 0;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final BookRankingNewItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(Number[] idNumbers) {
        super.id(idNumbers);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean visible) {
        super.show(visible);
        return this;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always the full span count, so in a grid of 3 spans each row takes all 3.
        return totalSpanCount;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    /**
     * Equality uses super.equals, the book's equals, realPos and only the null-ness of the three
     * listeners, matching hashCode so that equal models hash alike.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BookRankingNewItemModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        BookRankingNewItemModel other = (BookRankingNewItemModel) object;
        RankBook book = this.rankBook;
        if (book != null ? !book.equals(other.rankBook) : other.rankBook != null) {
            return false;
        }
        if (realPos != other.realPos) {
            return false;
        }
        if ((listener == null) != (other.listener == null)) {
            return false;
        }
        if ((itemClickListener == null) != (other.itemClickListener == null)) {
            return false;
        }
        return (visibleChangeListener == null) == (other.visibleChangeListener == null);
    }

    @Override
    public final int hashCode() {
        // The three listeners add only 1 or 0 each, so two models that differ just in which
        // non-null listener they hold get the same hash.
        int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (rankBook != null ? rankBook.hashCode() : 0);
        result = (result * 31) + this.realPos;
        int listenerHash = listener != null ? 1 : 0;
        result = (result * 31) + listenerHash;
        int clickListenerHash = itemClickListener != null ? 1 : 0;
        result = (result * 31) + clickListenerHash;
        int visibleListenerHash = visibleChangeListener != null ? 1 : 0;
        result = (result * 31) + visibleListenerHash;
        return result;
    }

    @Override
    public final String toString() {
        // Listeners are left out; only book and realPos are printed, followed by super's text.
        StringBuilder sb = new StringBuilder("BookRankingNewItemModel_{book_RankBook=");
        sb.append(this.rankBook);
        sb.append(", realPos_Int=");
        sb.append(this.realPos);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
