/*
 * Describes one book entry of an Epoxy list. It holds a Book, a StoreRecommend, ItemSensorData, a
 * position and three nullable callbacks, and pushes them onto a BookListItem view that it creates
 * in code. Each setter calls onMutation, and the setters for book, recommend and sensorData also
 * mark a bit in assignedAttributes, so addTo can refuse a model that lacks any of the three.
 * Binding copies the values onto the view, or only the values that differ when the previous model
 * is also a BookListItemModel, and handlePostBind then calls the view's own bind once every field
 * is in place. Visibility state changes become calls to the view's visibility callbacks, and
 * unbind detaches the callbacks again.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import app.framework.common.ui.home.ItemSensorData;
import app.model.Book;
import app.model.StoreRecommend;
import kotlin.Unit;
import util.HashUtil;

import java.util.BitSet;
import java.util.Objects;

public final class BookListItemModel extends EpoxyModel implements GeneratedModel, BookListItemModelBuilder {
    public Book book;
    public StoreRecommend recommend;
    public ItemSensorData sensorData;
    /**
     * Bit 0 marks book, bit 1 recommend and bit 2 sensorData; these are the only bits ever set or
     * read, and reset clears them all.
     */
    public final BitSet assignedAttributes = new BitSet(7);
    public int realPos = 0;
    /**
     * Both visibility callbacks receive true or false plus the item's sensor data;
     * onVisibilityStateChanged decides which state fires which callback with which flag.
     */
    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = null;
    /**
     * Four-argument callback handed to the view in bind and cleared in unbind; this model never
     * invokes it itself.
     */
    public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener = null;

    /**
     * As in every setter here, onMutation runs before the field changes, so Epoxy can reject a
     * change made after the model was added to a controller.
     */
    public final BookListItemModel listener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> action) {
        onMutation();
        this.listener = action;
        return this;
    }

    /**
     * realPos is optional: it sets no bit, addTo never requires it, and it stays 0 if this is not
     * called.
     */
    public final BookListItemModel realPos(int i) {
        onMutation();
        this.realPos = i;
        return this;
    }

    /**
     * The bit is set without a null check, so passing null still counts as assigned for addTo.
     */
    public final BookListItemModel sensorData(ItemSensorData itemSensorData) {
        assignedAttributes.set(2);
        onMutation();
        this.sensorData = itemSensorData;
        return this;
    }

    public final BookListItemModel visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> function2) {
        onMutation();
        this.visibleChangeListener = function2;
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // Base registration and debug validation run first; the required values are then checked
        // in the order book, sensorData, recommend, so the exception names only the first missing
        // one.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for book");
        } else if (!this.assignedAttributes.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        } else if (!this.assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public void bind(Object obj) {
        bind((BookListItem) obj);
    }

    /**
     * Full bind with no previous state: every value and callback is copied to the view, and null
     * callbacks clear any callback the view still held.
     */
    public final void bind(BookListItem bookListItem) {
        super.bind(bookListItem);
        bookListItem.setVisibleChangeListener(this.visibleChangeListener);
        bookListItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        bookListItem.book = this.book;
        bookListItem.sensorData = this.sensorData;
        bookListItem.setListener(this.listener);
        bookListItem.recommend = this.recommend;
    }

    public final BookListItemModel book(Book book2) {
        this.assignedAttributes.set(0);
        onMutation();
        this.book = book2;
        return this;
    }

    @Override
    public void bind(Object obj, EpoxyModel epoxyModel) {
        BookListItem bookListItem = (BookListItem) obj;
        if (!(epoxyModel instanceof BookListItemModel)) {
            bind(bookListItem);
            return;
        }
        BookListItemModel bookListItemModel = (BookListItemModel) epoxyModel;
        super.bind(bookListItem);
        Function2<? super Boolean, ? super ItemSensorData, Unit> function2 = this.visibleChangeListener;
        boolean listenerChanged = false;
        if ((function2 == null) != (bookListItemModel.visibleChangeListener == null)) {
            bookListItem.setVisibleChangeListener(function2);
        }
        Function2<? super Boolean, ? super ItemSensorData, Unit> function22 = this.fullVisibleChangeListener;
        if ((function22 == null) != (bookListItemModel.fullVisibleChangeListener == null)) {
            bookListItem.setFullVisibleChangeListener(function22);
        }
        Book book2 = this.book;
        // Null-safe comparison: with both books null nothing is written; with only one null, or
        // with both set but unequal, the new book is written to the view.
        if (book2 != null ? !book2.equals(bookListItemModel.book) : bookListItemModel.book != null) {
            bookListItem.book = this.book;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData != null ? !itemSensorData.equals(bookListItemModel.sensorData) : bookListItemModel.sensorData != null) {
            bookListItem.sensorData = this.sensorData;
        }
        Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> bookActionListener = this.listener;
        if ((bookActionListener == null) != (bookListItemModel.listener == null)) {
            listenerChanged = true;
        }
        if (listenerChanged) {
            bookListItem.setListener(bookActionListener);
        }
        StoreRecommend storeRecommend = this.recommend;
        if (storeRecommend != null ? !storeRecommend.equals(bookListItemModel.recommend) : bookListItemModel.recommend != null) {
            bookListItem.recommend = this.recommend;
        }
        int i = this.realPos;
        if (i != bookListItemModel.realPos) {
            Objects.requireNonNull(bookListItem);
        }
    }

    public final BookListItemModel fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> function2) {
        onMutation();
        this.fullVisibleChangeListener = function2;
        return this;
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        // The view is created in code rather than inflated from a layout, which is why layout and
        // getDefaultLayout throw.
        BookListItem bookListItem = new BookListItem(viewGroup.getContext());
        bookListItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookListItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookListItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookListItemModel bookListItemModel = (BookListItemModel) obj;
        Objects.requireNonNull(bookListItemModel);
        Book book2 = this.book;
        if (book2 != null ? !book2.equals(bookListItemModel.book) : bookListItemModel.book != null) {
            return false;
        }
        StoreRecommend storeRecommend = this.recommend;
        if (storeRecommend != null ? !storeRecommend.equals(bookListItemModel.recommend) : bookListItemModel.recommend != null) {
            return false;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData != null ? !itemSensorData.equals(bookListItemModel.sensorData) : bookListItemModel.sensorData != null) {
            return false;
        }
        if (this.realPos != bookListItemModel.realPos) {
            return false;
        }
        if ((this.visibleChangeListener == null) != (bookListItemModel.visibleChangeListener == null)) {
            return false;
        }
        if ((this.fullVisibleChangeListener == null) != (bookListItemModel.fullVisibleChangeListener == null)) {
            return false;
        }
        return (this.listener == null) == (bookListItemModel.listener == null);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        BookListItem bookListItem = (BookListItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        bookListItem.bind();
    }

    @Override
    public int hashCode() {
        int combineHashes = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Book book2 = this.book;
        int i = 0;
        int hashCode = (combineHashes + (book2 != null ? book2.hashCode() : 0)) * 31;
        StoreRecommend storeRecommend = this.recommend;
        int hashCode2 = (hashCode + (storeRecommend != null ? storeRecommend.hashCode() : 0)) * 31;
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData != null) {
            i = itemSensorData.hashCode();
        }
        return ((((((((hashCode2 + i) * 31) + this.realPos) * 31) + (this.visibleChangeListener != null ? 1 : 0)) * 31) + (this.fullVisibleChangeListener != null ? 1 : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        // Casts to the view and forwards the visibility measurements unchanged to the base
        // implementation.
        BookListItem bookListItem = (BookListItem) obj;
        String str = bookListItem.getBook().getName();
        int i3 = bookListItem.getBook().getId();
        System.identityHashCode(bookListItem);
        super.onVisibilityChanged(f, f2, i, i2, bookListItem);
    }

    @Override
    public void onVisibilityStateChanged(int i, Object obj) {
        BookListItem bookListItem = (BookListItem) obj;
        Objects.requireNonNull(bookListItem);
        if (i == 0) {
            String str = bookListItem.getBook().getName();
            int i2 = bookListItem.getBook().getId();
        } else if (i == 1) {
            String str2 = bookListItem.getBook().getName();
            int i3 = bookListItem.getBook().getId();
        } else if (i == 2) {
            String str3 = bookListItem.getBook().getName();
            int i4 = bookListItem.getBook().getId();
        } else if (i == 3) {
            // Callbacks are read from the view, not from this model, so they are the ones the last
            // bind or unbind left there; after unbind they are null and nothing fires.
            Function2 function2 = bookListItem.getFullVisibleChangeListener();
            if (function2 != null) {
                function2.invoke(Boolean.FALSE, bookListItem.getSensorData());
            }
            String str4 = bookListItem.getBook().getName();
            int i5 = bookListItem.getBook().getId();
        } else if (i == 4) {
            Function2 function22 = bookListItem.getFullVisibleChangeListener();
            if (function22 != null) {
                function22.invoke(Boolean.TRUE, bookListItem.getSensorData());
            }
            String str5 = bookListItem.getBook().getName();
            int i6 = bookListItem.getBook().getId();
        } else if (i == 5) {
            Function2 function23 = bookListItem.getVisibleChangeListener();
            if (function23 != null) {
                function23.invoke(Boolean.TRUE, bookListItem.getSensorData());
            }
            String str6 = bookListItem.getBook().getName();
            int i7 = bookListItem.getBook().getId();
        } else if (i == 6) {
            Function2 function24 = bookListItem.getVisibleChangeListener();
            if (function24 != null) {
                function24.invoke(Boolean.FALSE, bookListItem.getSensorData());
            }
            String str7 = bookListItem.getBook().getName();
            int i8 = bookListItem.getBook().getId();
        }
        super.onVisibilityStateChanged(i, bookListItem);
    }

    @Override
    public EpoxyModel reset() {
        // Clearing the bits means a reused model must have book, sensorData and recommend set
        // again before addTo accepts it.
        this.assignedAttributes.clear();
        this.book = null;
        this.recommend = null;
        this.sensorData = null;
        this.realPos = 0;
        this.visibleChangeListener = null;
        this.fullVisibleChangeListener = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Checks that no setter ran between addTo and the start of binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        // Only the four value fields are printed and the callbacks are left out; the base model's
        // own text follows.
        StringBuilder sb = new StringBuilder("BookListItemModel_{book_Book=");
        sb.append(this.book);
        sb.append(", recommend_StoreRecommend=");
        sb.append(this.recommend);
        sb.append(", sensorData_ItemSensorData=");
        sb.append(this.sensorData);
        sb.append(", realPos_Int=");
        sb.append(this.realPos);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public void unbind(Object obj) {
        // Only the callbacks are cleared, so a recycled view cannot call back into this model;
        // book, recommendation and sensor data stay on the view until the next bind overwrites
        // them.
        BookListItem bookListItem = (BookListItem) obj;
        super.unbind(bookListItem);
        bookListItem.setVisibleChangeListener((Function2) null);
        bookListItem.setFullVisibleChangeListener((Function2) null);
        bookListItem.setListener((Function4) null);
    }

    @Override
    public EpoxyModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    /**
     * Sets a string id through id(CharSequence) and returns the concrete type so that calls can be
     * chained.
     */
    public final BookListItemModel stringId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public final BookListItemModel spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public final BookListItemModel recommend(StoreRecommend storeRecommend) {
        // Unlike book and sensorData, recommend rejects null with IllegalArgumentException before
        // any bit or field changes, so a failed call leaves the model as it was.
        if (storeRecommend != null) {
            this.assignedAttributes.set(1);
            onMutation();
            this.recommend = storeRecommend;
            return this;
        }
        throw new IllegalArgumentException("recommend cannot be null");
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        return i;
    }
}
