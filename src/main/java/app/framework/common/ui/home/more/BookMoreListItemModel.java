/*
 * Epoxy model for one book row in a more list. It holds a required Book and ItemSensorData plus
 * three optional callbacks, builds a BookMoreListItem view in code, and copies its fields onto
 * that view when bound. Setters record the required fields in assignedFlags and call onMutation,
 * and addTo checks that both were set. On a rebind against a previous model, only changed fields
 * are pushed, and handlePostBind then calls bindBook so the view renders from them. Visibility
 * states 5 and 6 are forwarded to the view's visibility listener as TRUE or FALSE, together with
 * the book and sensor data.
 */
package app.framework.common.ui.home.more;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import android.view.View;
import android.view.ViewGroup;

import app.framework.common.ui.home.ItemSensorData;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import util.HashUtil;

import app.model.Book;

import java.util.BitSet;
import java.util.Objects;

import kotlin.Unit;

public final class BookMoreListItemModel extends EpoxyModel implements GeneratedModel, BookMoreListItemModelBuilder {
    /**
     * Bit 0 marks book as set and bit 1 marks sensorData. addTo checks them in that order, and
     * reset clears them.
     */
    public final BitSet assignedFlags = new BitSet(6);
    public Book book;
    /**
     * Takes the book and its sensor data. Like the other two callbacks, it counts in equals and
     * hashCode only by whether it is null.
     */
    public Function2<? super Book, ? super ItemSensorData, Unit> listener = null;
    /**
     * Receives a String; bind passes it to the view through setMFlItemClick.
     */
    public Function1<? super String, Unit> itemClickListener = null;
    public ItemSensorData sensorData;
    public Function3<? super Boolean, ? super Book, ? super ItemSensorData, Unit> visibleChangeListener = null;

    public BookMoreListItemModel() {
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        } else if (!this.assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookMoreListItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookMoreListItemModel booksMoreListItemModel = (BookMoreListItemModel) obj;
        Objects.requireNonNull(booksMoreListItemModel);
        Book book = this.book;
        if (book != null ? !book.equals(booksMoreListItemModel.book) : booksMoreListItemModel.book != null) {
            return false;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData != null ? !itemSensorData.equals(booksMoreListItemModel.sensorData) : booksMoreListItemModel.sensorData != null) {
            return false;
        }
        if ((this.listener == null) != (booksMoreListItemModel.listener == null)) {
            return false;
        }
        if ((this.visibleChangeListener == null ? 1 : 0) != (booksMoreListItemModel.visibleChangeListener == null ? 1 : 0)) {
            return false;
        }
        if ((this.itemClickListener == null ? 1 : 0) != (booksMoreListItemModel.itemClickListener == null ? 1 : 0)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Book book = this.book;
        int hashCode = (hash + (book != null ? book.hashCode() : 0)) * 31;
        ItemSensorData itemSensorData = this.sensorData;
        return ((((hashCode + (itemSensorData != null ? itemSensorData.hashCode() : 0)) * 31 + 0) * 31
                + (this.listener != null ? 1 : 0)) * 31 + (this.visibleChangeListener != null ? 1 : 0)) * 31
                + (this.itemClickListener != null ? 1 : 0);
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
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public final void bind(Object obj) {
        bind((BookMoreListItem) obj);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View bookMoreListItem = new BookMoreListItem(viewGroup.getContext());
        bookMoreListItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookMoreListItem;
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        BookMoreListItem bookMoreListItem = (BookMoreListItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        bookMoreListItem.bindBook();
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
        BookMoreListItem bookMoreListItem = (BookMoreListItem) obj;
        String name = bookMoreListItem.getBook().getName();
        System.identityHashCode(bookMoreListItem);
        super.onVisibilityChanged(f, f2, i, i2, bookMoreListItem);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        BookMoreListItem bookMoreListItem = (BookMoreListItem) obj;
        switch (i) {
            case 0: {
                String name = bookMoreListItem.getBook().getName();
                break;
            }
            case 1: {
                String name = bookMoreListItem.getBook().getName();
                break;
            }
            case 2: {
                String name = bookMoreListItem.getBook().getName();
                break;
            }
            case 3: {
                String name = bookMoreListItem.getBook().getName();
                break;
            }
            case 4: {
                String name = bookMoreListItem.getBook().getName();
                break;
            }
            case 5: {
                // State 5 reports the item as shown to its visibility listener
                Function3 itemListener = bookMoreListItem.getVisibleChangeListener();
                // A view bound without a visibility listener skips the notification.
                if (itemListener != null) {
                    itemListener.invoke(Boolean.TRUE, bookMoreListItem.getBook(), bookMoreListItem.getSensorData());
                }
                String name = bookMoreListItem.getBook().getName();
                break;
            }
            case 6: {
                // State 6 reports the item as hidden to its visibility listener
                Function3 itemListener = bookMoreListItem.getVisibleChangeListener();
                if (itemListener != null) {
                    itemListener.invoke(Boolean.FALSE, bookMoreListItem.getBook(), bookMoreListItem.getSensorData());
                }
                String name = bookMoreListItem.getBook().getName();
                break;
            }
            default:
                break;
        }
        super.onVisibilityStateChanged(i, bookMoreListItem);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        BookMoreListItem bookMoreListItem = (BookMoreListItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final EpoxyModel reset() {
        this.assignedFlags.clear();
        this.book = null;
        this.sensorData = null;
        this.listener = null;
        this.visibleChangeListener = null;
        this.itemClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public final String toString() {
        return new StringBuilder("BookMoreListItemModel_{book_Book=").append(this.book)
                .append(", sensorData_ItemSensorData=").append(this.sensorData).append(", realPos_Int=").append(0).append("}")
                .append(super.toString()).toString();
    }

    @Override
    public final void unbind(Object obj) {
        BookMoreListItem bookMoreListItem = (BookMoreListItem) obj;
        super.unbind(bookMoreListItem);
        bookMoreListItem.setListener(null);
        bookMoreListItem.setVisibleChangeListener(null);
        bookMoreListItem.setMFlItemClick(null);
    }

    public final BookMoreListItemModelBuilder book(Book book2) {
        // Null is accepted here, and it still sets bit 0, so addTo treats book as provided.
        this.assignedFlags.set(0);
        onMutation();
        this.book = book2;
        return this;
    }

    public final BookMoreListItemModelBuilder sensorData(ItemSensorData itemSensorData) {
        this.assignedFlags.set(1);
        onMutation();
        this.sensorData = itemSensorData;
        return this;
    }

    public final BookMoreListItemModelBuilder listener(Function2<? super Book, ? super ItemSensorData, Unit> function2) {
        onMutation();
        this.listener = function2;
        return this;
    }

    public final BookMoreListItemModelBuilder itemClickListener(Function1<? super String, Unit> function1) {
        onMutation();
        this.itemClickListener = function1;
        return this;
    }

    public final BookMoreListItemModelBuilder visibleChangeListener(Function3<? super Boolean, ? super Book, ? super ItemSensorData, Unit> itemClickFunction) {
        onMutation();
        this.visibleChangeListener = itemClickFunction;
        return this;
    }

    public final void bind(BookMoreListItem bookMoreListItem) {
        // Full bind: all five fields are copied, with itemClickListener passed through
        // setMFlItemClick and listener through setListener.
        super.bind(bookMoreListItem);
        bookMoreListItem.setMFlItemClick(this.itemClickListener);
        bookMoreListItem.setVisibleChangeListener(this.visibleChangeListener);
        bookMoreListItem.book = this.book;
        bookMoreListItem.sensorData = this.sensorData;
        bookMoreListItem.setListener(this.listener);
    }

    @Override
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        BookMoreListItem bookMoreListItem = (BookMoreListItem) obj;
        if (!(epoxyModel instanceof BookMoreListItemModel)) {
            bind(bookMoreListItem);
            return;
        }
        BookMoreListItemModel booksMoreListItemModel = (BookMoreListItemModel) epoxyModel;
        super.bind(bookMoreListItem);
        if ((booksMoreListItemModel.itemClickListener == null ? 1 : 0) != (this.itemClickListener == null ? 1 : 0)) {
            bookMoreListItem.setMFlItemClick(this.itemClickListener);
        }
        if ((booksMoreListItemModel.visibleChangeListener == null ? 1 : 0) != (this.visibleChangeListener == null ? 1 : 0)) {
            bookMoreListItem.setVisibleChangeListener(this.visibleChangeListener);
        }
        Book book2 = this.book;
        Book book3 = booksMoreListItemModel.book;
        // A null on one side counts as a change unless both sides are null.
        if (book2 != null ? !book2.equals(book3) : book3 != null) {
            bookMoreListItem.book = this.book;
        }
        ItemSensorData itemSensorData = this.sensorData;
        ItemSensorData itemSensorData2 = booksMoreListItemModel.sensorData;
        if (itemSensorData != null ? !itemSensorData.equals(itemSensorData2) : itemSensorData2 != null) {
            bookMoreListItem.sensorData = this.sensorData;
        }
        if ((booksMoreListItemModel.listener == null ? 1 : 0) != (this.listener == null ? 1 : 0)) {
            bookMoreListItem.setListener(this.listener);
        }
    }

    public final BookMoreListItemModelBuilder idFromText(CharSequence charSequence) {
        // Same as id(CharSequence), but returns the builder type so calls can be chained.
        super.id(charSequence);
        return this;
    }
}
