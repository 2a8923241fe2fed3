/*
 * Describes one book entry in an Epoxy list: it builds a BookLikeItem view in code and copies its
 * book, sensor data and three callbacks onto that view. Callers chain book(), sensorData() and the
 * optional listener setters, then add the model to a controller; addTo rejects the model unless
 * book and sensorData were both set. Binding pushes state into the view, either fully or, when a
 * previous model is given, only the fields that changed, and then calls the view's own bind.
 * Visibility events from Epoxy become calls on the view's visibility listeners, and unbind clears
 * every listener before the view is reused.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import util.HashUtil;
import kotlin.jvm.functions.Function2;
import app.framework.common.ui.home.ItemSensorData;
import app.model.Book;
import kotlin.Unit;

import java.util.BitSet;
import java.util.Objects;

public final class HeaderItemModel extends EpoxyModel implements GeneratedModel, BookLikeItemModelBuilder {

    /**
     * Records which required setters ran: bit 0 is set by book() and bit 1 by sensorData(). addTo
     * checks these bits, and reset clears them.
     */
    public final BitSet setFlags = new BitSet(7);

    public Book book;

    public ItemSensorData sensorData;

    /**
     * The three callbacks are optional and default to null; equals, hashCode and the diffing bind
     * look only at whether each one is null.
     */
    public Function2<? super Book, ? super ItemSensorData, Unit> listener;

    public Function2<? super String, ? super String, Unit> tagListener;

    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener;

    public HeaderItemModel() {
        this.listener = null;
        this.tagListener = null;
        this.visibleChangeListener = null;
    }

    /**
     * Runs the Epoxy add first and the required-value checks after it, so a model missing book or
     * sensorData throws IllegalStateException. Calling book(null) still sets the bit and passes
     * the check.
     */
    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.setFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        } else if (!this.setFlags.get(1)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
    }

    @Override
    public final void bind(Object obj) {
        bind((BookLikeItem) obj);
    }

    /**
     * getDefaultLayout and layout both refuse layout resources, so the view is made here: full
     * width (-1, match parent) and wrapping its content in height (-2).
     */
    @Override
    public final View buildView(ViewGroup viewGroup) {
        BookLikeItem headerItem = new BookLikeItem(viewGroup.getContext());
        headerItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return headerItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HeaderItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        HeaderItemModel headerItemModel = (HeaderItemModel) obj;
        Objects.requireNonNull(headerItemModel);
        Book book2 = this.book;
        if (book2 == null ? headerItemModel.book != null : !book2.equals(headerItemModel.book)) {
            return false;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData == null ? headerItemModel.sensorData != null : !itemSensorData.equals(headerItemModel.sensorData)) {
            return false;
        }
        // Listeners count as equal when both are null or both are non-null, so swapping one
        // non-null lambda for another is not seen as a change.
        if ((this.listener == null) != (headerItemModel.listener == null)) {
            return false;
        }
        if ((this.tagListener == null) != (headerItemModel.tagListener == null)) {
            return false;
        }
        return (this.visibleChangeListener == null) == (headerItemModel.visibleChangeListener == null);
    }

    /**
     * Calls the view's own bind only after every property has been pushed, so the view sees this
     * model's book and sensor data.
     */
    @Override
    public final void handlePostBind(Object obj, int i) {
        BookLikeItem bookLikeItem = (BookLikeItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        bookLikeItem.bind();
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: book and sensor data add their own hashes, while each listener adds only
        // 1 or 0 depending on whether it is null.
        int combine = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.book != null ? this.book.hashCode() : 0);
        int i = combine * 31;
        ItemSensorData itemSensorData = this.sensorData;
        return (((((i + (itemSensorData != null ? itemSensorData.hashCode() : 0)) * 31 + 0) * 31 + (this.listener != null ? 1 : 0)) * 31 + (this.tagListener != null ? 1 : 0)) * 31 + (this.visibleChangeListener != null ? 1 : 0)) * 31 + 0;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        BookLikeItem bookLikeItem = (BookLikeItem) obj;
        String str = bookLikeItem.getBook().getName();
        int i3 = bookLikeItem.getBook().getId();
        System.identityHashCode(bookLikeItem);
        super.onVisibilityChanged(f, f2, i, i2, bookLikeItem);
    }

    /**
     * Reads the listeners from the view rather than from this model, so it reports through
     * whatever bind or other code last set there.
     */
    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        String str;
        int i2;
        BookLikeItem bookLikeItem = (BookLikeItem) obj;
        Objects.requireNonNull(bookLikeItem);
        // States 3 and 4 report false and then true to the full-visibility listener, and states 5
        // and 6 report true and then false to the plain visibility listener. States 0 to 2 and any
        // other value only reach the superclass.
        switch (i) {
            case 0:
                str = bookLikeItem.getBook().getName();
                i2 = bookLikeItem.getBook().getId();
                break;
            case 1:
                str = bookLikeItem.getBook().getName();
                i2 = bookLikeItem.getBook().getId();
                break;
            case 2:
                str = bookLikeItem.getBook().getName();
                i2 = bookLikeItem.getBook().getId();
                break;
            case 3:
                Function2<? super Boolean, ? super ItemSensorData, Unit> function2 = bookLikeItem.getFullVisibleChangeListener();
                if (function2 != null) {
                    function2.invoke(false, bookLikeItem.getSensorData());
                }
                str = bookLikeItem.getBook().getName();
                i2 = bookLikeItem.getBook().getId();
                break;
            case 4:
                Function2<? super Boolean, ? super ItemSensorData, Unit> function22 = bookLikeItem.getFullVisibleChangeListener();
                if (function22 != null) {
                    function22.invoke(true, bookLikeItem.getSensorData());
                }
                str = bookLikeItem.getBook().getName();
                i2 = bookLikeItem.getBook().getId();
                break;
            case 5:
                Function2<? super Boolean, ? super ItemSensorData, Unit> function23 = bookLikeItem.getVisibleChangeListener();
                if (function23 != null) {
                    function23.invoke(true, bookLikeItem.getSensorData());
                }
                str = bookLikeItem.getBook().getName();
                i2 = bookLikeItem.getBook().getId();
                break;
            case 6:
                Function2<? super Boolean, ? super ItemSensorData, Unit> function24 = bookLikeItem.getVisibleChangeListener();
                if (function24 != null) {
                    function24.invoke(false, bookLikeItem.getSensorData());
                }
                str = bookLikeItem.getBook().getName();
                i2 = bookLikeItem.getBook().getId();
                break;
            default:
                super.onVisibilityStateChanged(i, bookLikeItem);
                return;
        }
        super.onVisibilityStateChanged(i, bookLikeItem);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the bits means a reused model must get book and sensorData again before addTo
        // will accept it.
        this.setFlags.clear();
        this.book = null;
        this.sensorData = null;
        this.listener = null;
        this.tagListener = null;
        this.visibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Throws if any setter ran after the model was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BookLikeItemModel_{book_Book=");
        builder.append(this.book);
        builder.append(", sensorData_ItemSensorData=");
        builder.append(this.sensorData);
        builder.append(", realPos_Int=");
        builder.append(0);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public final void unbind(Object obj) {
        // Drops all four listeners so a reused view does not call back into this model's lambdas.
        BookLikeItem bookLikeItem = (BookLikeItem) obj;
        super.unbind((Object) bookLikeItem);
        bookLikeItem.setListener(null);
        bookLikeItem.setTagListener(null);
        bookLikeItem.setVisibleChangeListener(null);
        bookLikeItem.setFullVisibleChangeListener(null);
    }

    /**
     * Full bind: pushes every property and always clears the full-visibility listener. book and
     * sensorData are set as plain fields, and the view acts on them when handlePostBind calls its
     * bind.
     */
    public final void bind(BookLikeItem bookLikeItem) {
        super.bind((Object) bookLikeItem);
        bookLikeItem.setVisibleChangeListener(this.visibleChangeListener);
        bookLikeItem.setFullVisibleChangeListener(null);
        bookLikeItem.book = this.book;
        bookLikeItem.sensorData = this.sensorData;
        bookLikeItem.setListener(this.listener);
        bookLikeItem.setTagListener(this.tagListener);
    }

    public final HeaderItemModel book(Book book2) {
        // The flag is set before onMutation, which lets Epoxy reject the change if the model has
        // already been added.
        this.setFlags.set(0);
        onMutation();
        this.book = book2;
        return this;
    }

    // Only pushes the properties that differ from the previously bound model.
    @Override
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        BookLikeItem bookLikeItem = (BookLikeItem) obj;
        // A previous model of another type gives nothing to diff against, so this falls back to
        // the full bind.
        if (!(epoxyModel instanceof HeaderItemModel)) {
            bind(bookLikeItem);
            return;
        }
        HeaderItemModel headerItemModel = (HeaderItemModel) epoxyModel;
        super.bind((Object) bookLikeItem);
        // Listeners are compared only by whether they are null, so a new non-null lambda that
        // replaces an old non-null one is not pushed and the view keeps the old one. The
        // full-visibility listener is never touched here.
        if ((this.visibleChangeListener == null) != (headerItemModel.visibleChangeListener == null)) {
            bookLikeItem.setVisibleChangeListener(this.visibleChangeListener);
        }
        Book book2 = this.book;
        if (book2 == null ? headerItemModel.book != null : !book2.equals(headerItemModel.book)) {
            bookLikeItem.book = this.book;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData == null ? headerItemModel.sensorData != null : !itemSensorData.equals(headerItemModel.sensorData)) {
            bookLikeItem.sensorData = this.sensorData;
        }
        if ((this.listener == null) != (headerItemModel.listener == null)) {
            bookLikeItem.setListener(this.listener);
        }
        if ((this.tagListener == null) != (headerItemModel.tagListener == null)) {
            bookLikeItem.setTagListener(this.tagListener);
        }
    }

    @Override
    public final EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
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
    public final EpoxyModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    public final HeaderItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * Always throws, because the view comes from buildView instead.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // The first argument is the total span count, so the header fills a whole grid row; for
        // example, with 3 spans it returns 3.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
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

    /**
     * Optional: it sets no required flag, so addTo accepts the model without it.
     */
    public final HeaderItemModel listener(Function2<? super Book, ? super ItemSensorData, Unit> function2) {
        onMutation();
        this.listener = function2;
        return this;
    }

    public final HeaderItemModel sensorData(ItemSensorData itemSensorData) {
        this.setFlags.set(1);
        onMutation();
        this.sensorData = itemSensorData;
        return this;
    }

    public final HeaderItemModel tagListener(Function2<? super String, ? super String, Unit> function2) {
        onMutation();
        this.tagListener = function2;
        return this;
    }

    public final HeaderItemModel visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> function2) {
        onMutation();
        this.visibleChangeListener = function2;
        return this;
    }

    /**
     * Typed wrapper over id, so chained calls keep returning HeaderItemModel.
     */
    public final HeaderItemModel withId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }
}
