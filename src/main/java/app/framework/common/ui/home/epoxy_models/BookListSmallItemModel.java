/*
 * Describes one BookListSmallItem row, built in code, for an Epoxy list. Chained setters store a
 * book, a recommendation, sensor data, a position and three callbacks, and the three required
 * values are marked in a bit set that addTo enforces. A full bind copies every value onto the
 * view, while a bind given the previous model copies only the differences. equals and hashCode
 * weigh callbacks only by presence, so these comparisons decide when a rebind happens. Visibility
 * state codes become true or false calls to the view's callbacks, and unbind clears those
 * callbacks from the view.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import app.framework.common.ui.home.ItemSensorData;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.Unit;
import app.model.Book;
import app.model.StoreRecommend;
import util.HashUtil;

import java.util.BitSet;
import java.util.Objects;

public final class BookListSmallItemModel extends EpoxyModel implements GeneratedModel, BookListSmallItemModelBuilder {
    /**
     * Bit 0 marks book, bit 1 recommend and bit 2 sensorData as assigned. Calling a setter with
     * null still sets its bit, so addTo accepts a null value as long as the setter was called.
     */
    public final BitSet assignedFlags = new BitSet(7);
    public Book book;
    public StoreRecommend recommend;
    public ItemSensorData sensorData;
    /**
     * Compared and hashed with the other fields and printed by toString, but never copied onto the
     * view by either bind method.
     */
    public int realPos = 0;
    /**
     * Receives a visible flag and the sensor data. At run time the view's copy is used, which bind
     * installs from this field.
     */
    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = null;
    /**
     * Optional callback taking a book, a recommendation, a string and sensor data; it has no bit
     * in assignedFlags, so addTo never requires it.
     */
    public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener = null;

    /**
     * onMutation is called before the assignment, as in every setter here, so Epoxy can catch a
     * change to a model that is already added to a controller.
     */
    public final BookListSmallItemModel listener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> booklistener) {
        onMutation();
        this.listener = booklistener;
        return this;
    }

    public final BookListSmallItemModel realPos(int i) {
        onMutation();
        this.realPos = i;
        return this;
    }

    /**
     * Marks bit 1 so that addTo's recommend check passes.
     */
    public final BookListSmallItemModel recommend(StoreRecommend storeRecommend) {
        this.assignedFlags.set(1);
        onMutation();
        this.recommend = storeRecommend;
        return this;
    }

    /**
     * Marks bit 2, which addTo checks right after book.
     */
    public final BookListSmallItemModel sensorData(ItemSensorData itemsensordata) {
        this.assignedFlags.set(2);
        onMutation();
        this.sensorData = itemsensordata;
        return this;
    }

    public final BookListSmallItemModel visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> function2) {
        onMutation();
        this.visibleChangeListener = function2;
        return this;
    }

    /**
     * Same effect as spanSizeOverride, but typed as the builder interface so chained builder calls
     * keep working.
     */
    public final BookListSmallItemModelBuilder setSpanSize(EpoxyModel.SpanSizeOverrideCallback totalSpanSizeOverride) {
        super.spanSizeOverride(totalSpanSizeOverride);
        return this;
    }

    public final BookListSmallItemModel idText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * After the base add and debug validation, missing values are reported in the order book,
     * sensorData, recommend. For example, a model given only sensorData throws
     * IllegalStateException for book first.
     */
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!this.assignedFlags.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!this.assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    /**
     * Epoxy's untyped bind; the view must be a BookListSmallItem or the cast throws
     * ClassCastException.
     */
    public void bind(Object obj) {
        bind((BookListSmallItem) obj);
    }

    /**
     * Builds the row directly from the parent's context; -1 is MATCH_PARENT width and -2 is
     * WRAP_CONTENT height.
     */
    public final View buildView(ViewGroup viewGroup) {
        BookListSmallItem bookListSmallItem = new BookListSmallItem(viewGroup.getContext());
        bookListSmallItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookListSmallItem;
    }

    /**
     * Book, recommend and sensorData are compared with null-aware equals and realPos by value.
     * Callbacks only need the same null or non-null status, so two models with different non-null
     * lambdas are still equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookListSmallItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookListSmallItemModel bookListSmallItemModel = (BookListSmallItemModel) obj;
        Objects.requireNonNull(bookListSmallItemModel);
        Book book = this.book;
        if (!(book == null ? bookListSmallItemModel.book == null : book.equals(bookListSmallItemModel.book))) {
            return false;
        }
        StoreRecommend storeRecommend = this.recommend;
        if (!(storeRecommend == null ? bookListSmallItemModel.recommend == null : storeRecommend.equals(bookListSmallItemModel.recommend))) {
            return false;
        }
        ItemSensorData itemsensordata = this.sensorData;
        if (!(itemsensordata == null ? bookListSmallItemModel.sensorData == null : itemsensordata.equals(bookListSmallItemModel.sensorData))) {
            return false;
        }
        if (this.realPos != bookListSmallItemModel.realPos) {
            return false;
        }
        if ((this.visibleChangeListener == null ? 1 : 0) != (bookListSmallItemModel.visibleChangeListener == null ? 1 : 0)) {
            return false;
        }
        if ((this.fullVisibleChangeListener == null ? 1 : 0) != (bookListSmallItemModel.fullVisibleChangeListener == null ? 1 : 0)) {
            return false;
        }
        return (this.listener == null) == (bookListSmallItemModel.listener == null);
    }

    /**
     * After the fields are on the view, this verifies that binding left the model unchanged and
     * then calls the view's bind() so it can render the updated book, sensorData and recommend.
     */
    @Override
    public final void handlePostBind(Object obj, int i) {
        BookListSmallItem bookListSmallItem = (BookListSmallItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        bookListSmallItem.bind();
    }

    /**
     * Always throws, since buildView creates the view in code and no layout resource exists;
     * layout(int) refuses one for the same reason.
     */
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Epoxy passes the total span count as the first argument, so returning it makes the row span
     * the whole grid width.
     */
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    public int getViewType() {
        return 0;
    }

    /**
     * Built to match equals, with each step multiplying by 31. Data fields add their hashCode or 0
     * when null, realPos adds its value, and callbacks add only 1 or 0. For example, if only
     * visibleChangeListener is set among the callbacks, the last three terms add 1, 0 and 0 in
     * that order.
     */
    public int hashCode() {
        int hash = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Book book = this.book;
        int hash2 = (hash + (book != null ? book.hashCode() : 0)) * 31;
        StoreRecommend storeRecommend = this.recommend;
        int hash3 = (hash2 + (storeRecommend != null ? storeRecommend.hashCode() : 0)) * 31;
        ItemSensorData itemsensordata = this.sensorData;
        return ((((hash3 + (itemsensordata != null ? itemsensordata.hashCode() : 0)) * 31 + this.realPos) * 31
                + (this.visibleChangeListener != null ? 1 : 0)) * 31 + (this.fullVisibleChangeListener != null ? 1 : 0))
                * 31 + (this.listener != null ? 1 : 0);
    }

    /**
     * The show, hide, id and spanSizeOverride overrides keep the base behaviour and return this
     * for chaining.
     */
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    public EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public EpoxyModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    public EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    public EpoxyModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    /**
     * Fetches the view's book name and id and its identity hash before calling the base class; the
     * view must already hold a non-null book or getBook().getName() throws.
     */
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        BookListSmallItem bookListSmallItem = (BookListSmallItem) obj;
        String str = bookListSmallItem.getBook().getName();
        int i3 = bookListSmallItem.getBook().getId();
        System.identityHashCode(bookListSmallItem);
        super.onVisibilityChanged(f, f2, i, i2, bookListSmallItem);
    }

    /**
     * Translates Epoxy visibility-state codes. Code 3 passes false and code 4 passes true to the
     * full-visibility callback, while code 5 passes true and code 6 passes false to the visible
     * callback, each with the view's sensor data. Every case from 0 to 6 reads the book, which
     * must therefore be non-null; other codes go straight to the base call.
     */
    public final void onVisibilityStateChanged(int i, Object obj) {
        BookListSmallItem bookListSmallItem = (BookListSmallItem) obj;
        Objects.requireNonNull(bookListSmallItem);
        switch (i) {
            case 0: {
                String str = bookListSmallItem.getBook().getName();
                int i3 = bookListSmallItem.getBook().getId();
                break;
            }
            case 1: {
                String str = bookListSmallItem.getBook().getName();
                int i3 = bookListSmallItem.getBook().getId();
                break;
            }
            case 2: {
                String str = bookListSmallItem.getBook().getName();
                int i3 = bookListSmallItem.getBook().getId();
                break;
            }
            case 3: {
                // Uses the callback stored on the view by bind; nothing is called when it is null.
                Function2 function2 = bookListSmallItem.getFullVisibleChangeListener();
                if (function2 != null) {
                    function2.invoke(Boolean.valueOf(false), bookListSmallItem.getSensorData());
                }
                String str = bookListSmallItem.getBook().getName();
                int i3 = bookListSmallItem.getBook().getId();
                break;
            }
            case 4: {
                Function2 function22 = bookListSmallItem.getFullVisibleChangeListener();
                if (function22 != null) {
                    function22.invoke(Boolean.valueOf(true), bookListSmallItem.getSensorData());
                }
                String str = bookListSmallItem.getBook().getName();
                int i3 = bookListSmallItem.getBook().getId();
                break;
            }
            case 5: {
                Function2 function23 = bookListSmallItem.getVisibleChangeListener();
                if (function23 != null) {
                    function23.invoke(Boolean.valueOf(true), bookListSmallItem.getSensorData());
                }
                String str = bookListSmallItem.getBook().getName();
                int i3 = bookListSmallItem.getBook().getId();
                break;
            }
            case 6: {
                Function2 function24 = bookListSmallItem.getVisibleChangeListener();
                if (function24 != null) {
                    function24.invoke(Boolean.valueOf(false), bookListSmallItem.getSensorData());
                }
                String str = bookListSmallItem.getBook().getName();
                int i3 = bookListSmallItem.getBook().getId();
                break;
            }
            default:
                break;
        }
        super.onVisibilityStateChanged(i, bookListSmallItem);
    }

    /**
     * Restores all fields and clears every bit, so book, recommend and sensorData must be set
     * again before the model can be added; the base reset runs last.
     */
    public EpoxyModel reset() {
        this.assignedFlags.clear();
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

    public EpoxyModel show() {
        super.show();
        return this;
    }

    public EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    /**
     * Covariant override returning this class, so the model's own setters stay available after the
     * call.
     */
    public BookListSmallItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * Called ahead of binding; it fails if the model changed after being added to the controller,
     * passing the adapter position with the message.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Prints book, recommend, sensorData and realPos followed by the base description; the
     * callbacks are not included.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BookListSmallItemModel_{book_Book=");
        stringBuilder.append(this.book);
        stringBuilder.append(", recommend_StoreRecommend=");
        stringBuilder.append(this.recommend);
        stringBuilder.append(", sensorData_ItemSensorData=");
        stringBuilder.append(this.sensorData);
        stringBuilder.append(", realPos_Int=");
        stringBuilder.append(this.realPos);
        stringBuilder.append("}");
        stringBuilder.append(super.toString());
        return stringBuilder.toString();
    }

    /**
     * Detaches all three callbacks from the view so a recycled view fires none of this model's
     * callbacks; data fields are left for the next bind to replace.
     */
    public final void unbind(Object obj) {
        BookListSmallItem bookListSmallItem = (BookListSmallItem) obj;
        super.unbind((Object) bookListSmallItem);
        bookListSmallItem.setVisibleChangeListener(null);
        bookListSmallItem.setFullVisibleChangeListener(null);
        bookListSmallItem.setListener(null);
    }

    /**
     * Copies everything: callbacks through the view's setters, and book, sensorData and recommend
     * straight into its fields. The view renders them later in handlePostBind.
     */
    public void bind(BookListSmallItem bookListSmallItem) {
        super.bind(bookListSmallItem);
        bookListSmallItem.setVisibleChangeListener(this.visibleChangeListener);
        bookListSmallItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        bookListSmallItem.book = this.book;
        bookListSmallItem.sensorData = this.sensorData;
        bookListSmallItem.setListener(this.listener);
        bookListSmallItem.recommend = this.recommend;
    }

    /**
     * Marks bit 0, which addTo checks first.
     */
    public final BookListSmallItemModel book(Book book) {
        this.assignedFlags.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    /**
     * No assigned bit is set, because this callback is optional.
     */
    public final BookListSmallItemModel fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> function2) {
        onMutation();
        this.fullVisibleChangeListener = function2;
        return this;
    }

    /**
     * Incremental bind used when Epoxy provides the previously bound model. A model of a different
     * class falls back to the full bind; otherwise only values that differ under the same rules as
     * equals are written to the view.
     */
    @Override
    public void bind(Object obj, EpoxyModel epoxyModel) {
        BookListSmallItem bookListSmallItem = (BookListSmallItem) obj;
        if (!(epoxyModel instanceof BookListSmallItemModel)) {
            bind(bookListSmallItem);
        } else {
            BookListSmallItemModel bookListSmallItemModel = (BookListSmallItemModel) epoxyModel;
            super.bind(bookListSmallItem);
            Function2 function2 = this.visibleChangeListener;
            // The new callback is written only when one side is null and the other is not; a
            // non-null lambda replacing a different non-null one is left as it was, matching
            // equals.
            if ((function2 == null) != (bookListSmallItemModel.visibleChangeListener == null)) {
                bookListSmallItem.setVisibleChangeListener(function2);
            }
            Function2 function22 = this.fullVisibleChangeListener;
            if ((function22 == null) != (bookListSmallItemModel.fullVisibleChangeListener == null)) {
                bookListSmallItem.setFullVisibleChangeListener(function22);
            }
            // Copied when exactly one of the two books is null or when equals reports them
            // different; with both null, the view is not touched.
            Book book = this.book;
            if (book != null) {
                if (true ^ book.equals(bookListSmallItemModel.book)) {
                    bookListSmallItem.book = this.book;
                }
            } else if (bookListSmallItemModel.book != null) {
                bookListSmallItem.book = this.book;
            }
            ItemSensorData itemsensordata = this.sensorData;
            if (itemsensordata != null) {
                if (true ^ itemsensordata.equals(bookListSmallItemModel.sensorData)) {
                    bookListSmallItem.sensorData = this.sensorData;
                }
            } else if (bookListSmallItemModel.sensorData != null) {
                bookListSmallItem.sensorData = this.sensorData;
            }
            Function4 booklistener = this.listener;
            if ((booklistener == null) != (bookListSmallItemModel.listener == null)) {
                bookListSmallItem.setListener(booklistener);
            }
            StoreRecommend storeRecommend = this.recommend;
            if (storeRecommend != null) {
                if (true ^ storeRecommend.equals(bookListSmallItemModel.recommend)) {
                    bookListSmallItem.recommend = this.recommend;
                }
            } else if (bookListSmallItemModel.recommend != null) {
                bookListSmallItem.recommend = this.recommend;
            }
            // realPos never reaches the view; a changed value only leads to a null check on the
            // view.
            if (this.realPos != bookListSmallItemModel.realPos) {
                Objects.requireNonNull(bookListSmallItem);
            }
        }
    }
}
