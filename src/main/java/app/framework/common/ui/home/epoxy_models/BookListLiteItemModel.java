/*
 * Describes one BookListLiteItem row, built in code, for an Epoxy list. Chained setters record a
 * book, a recommendation, sensor data, a position and three callbacks, and the required setters
 * set bits that addTo checks. Binding copies these values onto the view, and when Epoxy supplies
 * the previously bound model only the values that differ are pushed. Equality and hashing compare
 * the data fields and realPos but only whether each callback is null, which decides when Epoxy
 * rebinds. Visibility state codes are relayed to the view's callbacks as a true or false flag plus
 * sensor data, and unbind removes the callbacks from the view.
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

public final class BookListLiteItemModel extends EpoxyModel implements GeneratedModel, BookListLiteItemModelBuilder {
    /**
     * Records which required setters have run: bit 0 for book, bit 1 for recommend and bit 2 for
     * sensorData. A setter sets its bit even when passed null, so a null value still passes the
     * addTo check.
     */
    public final BitSet assignedFlags = new BitSet(7);
    public Book book;
    public StoreRecommend recommend;
    public ItemSensorData sensorData;
    /**
     * Kept only on the model: it takes part in equals, hashCode and toString, but neither bind
     * method copies it onto the view.
     */
    public int realPos = 0;
    /**
     * Both visibility callbacks receive a visible flag and the sensor data;
     * onVisibilityStateChanged reads them back from the view, where bind placed them, rather than
     * from these fields.
     */
    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = null;
    /**
     * Optional four-argument callback taking a book, a recommendation, a string and sensor data;
     * it has no bit in assignedFlags, so addTo never demands it.
     */
    public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener = null;

    /**
     * As in every setter here, onMutation runs before the field changes so Epoxy can catch a model
     * being altered after it was added to a controller; returning this allows chaining.
     */
    public final BookListLiteItemModel listener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> booklistener) {
        onMutation();
        this.listener = booklistener;
        return this;
    }

    public final BookListLiteItemModel realPos(int i) {
        onMutation();
        this.realPos = i;
        return this;
    }

    /**
     * Sets bit 1 before storing the value, which is what lets addTo accept the model later.
     */
    public final BookListLiteItemModel recommend(StoreRecommend storeRecommend) {
        this.assignedFlags.set(1);
        onMutation();
        this.recommend = storeRecommend;
        return this;
    }

    /**
     * Required like book and recommend; bit 2 is set here and checked second in addTo.
     */
    public final BookListLiteItemModel sensorData(ItemSensorData itemsensordata) {
        this.assignedFlags.set(2);
        onMutation();
        this.sensorData = itemsensordata;
        return this;
    }

    public final BookListLiteItemModel visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> function2) {
        onMutation();
        this.visibleChangeListener = function2;
        return this;
    }

    /**
     * Delegates to spanSizeOverride but keeps the concrete return type, so the row's own setters
     * can still be chained after it.
     */
    public final BookListLiteItemModel spanSize(EpoxyModel.SpanSizeOverrideCallback totalSpanSizeOverride) {
        super.spanSizeOverride(totalSpanSizeOverride);
        return this;
    }

    public final BookListLiteItemModel idText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Base registration and debug validation run first, and then the required bits are checked in
     * the order book, sensorData, recommend. For example, a model given only book and recommend
     * throws IllegalStateException with the sensorData message.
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
     * Untyped entry point from Epoxy; the cast requires the bound view to be a BookListLiteItem,
     * otherwise a ClassCastException is thrown.
     */
    public void bind(Object obj) {
        bind((BookListLiteItem) obj);
    }

    /**
     * The row view is created in code instead of from a layout resource; -1 and -2 are
     * MATCH_PARENT width and WRAP_CONTENT height.
     */
    public final View buildView(ViewGroup viewGroup) {
        BookListLiteItem bookListLiteItem = new BookListLiteItem(viewGroup.getContext());
        bookListLiteItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookListLiteItem;
    }

    /**
     * Null-aware comparison of book, recommend and sensorData, then realPos. Callbacks count as
     * equal when both are null or both are non-null, so replacing one non-null lambda with another
     * leaves two models equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookListLiteItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookListLiteItemModel bookListLiteItemModel = (BookListLiteItemModel) obj;
        Objects.requireNonNull(bookListLiteItemModel);
        Book book = this.book;
        if (!(book == null ? bookListLiteItemModel.book == null : book.equals(bookListLiteItemModel.book))) {
            return false;
        }
        StoreRecommend storeRecommend = this.recommend;
        if (!(storeRecommend == null ? bookListLiteItemModel.recommend == null : storeRecommend.equals(bookListLiteItemModel.recommend))) {
            return false;
        }
        ItemSensorData itemsensordata = this.sensorData;
        if (!(itemsensordata == null ? bookListLiteItemModel.sensorData == null : itemsensordata.equals(bookListLiteItemModel.sensorData))) {
            return false;
        }
        if (this.realPos != bookListLiteItemModel.realPos) {
            return false;
        }
        if ((this.visibleChangeListener == null ? 1 : 0) != (bookListLiteItemModel.visibleChangeListener == null ? 1 : 0)) {
            return false;
        }
        if ((this.fullVisibleChangeListener == null ? 1 : 0) != (bookListLiteItemModel.fullVisibleChangeListener == null ? 1 : 0)) {
            return false;
        }
        return (this.listener == null) == (bookListLiteItemModel.listener == null);
    }

    /**
     * Runs after bind has copied the fields onto the view. It first checks that the model was not
     * mutated during binding, then calls the view's own bind() last so it sees the new book,
     * sensorData and recommend.
     */
    @Override
    public final void handlePostBind(Object obj, int i) {
        BookListLiteItem bookListLiteItem = (BookListLiteItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        bookListLiteItem.bind();
    }

    /**
     * Always throws, because buildView supplies the view; layout(int) below rejects a layout
     * resource for the same reason.
     */
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the first argument, which Epoxy passes as the total span count, so the row occupies
     * a full line of a grid.
     */
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    public int getViewType() {
        return 0;
    }

    /**
     * Mirrors equals, multiplying by 31 at each step. Data fields add their hashCode (0 when
     * null), realPos adds its value, and each callback adds 1 if present or 0 if absent. With
     * sensorData null, realPos 2 and only listener set, the tail is
     * (((hash3*31+2)*31+0)*31+0)*31+1, and int overflow simply wraps.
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
     * This and the show, id and spanSizeOverride overrides keep the base behaviour and return this
     * so calls can be chained on the model.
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
     * Reads the bound view's book name and id and its identity hash, then delegates to the base
     * class; getBook() must return a non-null book here or the call throws NullPointerException.
     */
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        BookListLiteItem bookListLiteItem = (BookListLiteItem) obj;
        String str = bookListLiteItem.getBook().getName();
        int i3 = bookListLiteItem.getBook().getId();
        System.identityHashCode(bookListLiteItem);
        super.onVisibilityChanged(f, f2, i, i2, bookListLiteItem);
    }

    /**
     * Maps Epoxy visibility-state codes to the view's callbacks. Code 4 sends true and code 3
     * sends false to the full-visibility callback, while code 5 sends true and code 6 sends false
     * to the visible callback, each with the view's sensor data. Codes 0 to 6 all read the book,
     * so it must be non-null; any other code only reaches the base call.
     */
    public final void onVisibilityStateChanged(int i, Object obj) {
        BookListLiteItem bookListLiteItem = (BookListLiteItem) obj;
        Objects.requireNonNull(bookListLiteItem);
        switch (i) {
            case 0: {
                String str = bookListLiteItem.getBook().getName();
                int i3 = bookListLiteItem.getBook().getId();
                break;
            }
            case 1: {
                String str = bookListLiteItem.getBook().getName();
                int i3 = bookListLiteItem.getBook().getId();
                break;
            }
            case 2: {
                String str = bookListLiteItem.getBook().getName();
                int i3 = bookListLiteItem.getBook().getId();
                break;
            }
            case 3: {
                // The callback is fetched from the view, as set by bind, and skipped when null.
                Function2 function2 = bookListLiteItem.getFullVisibleChangeListener();
                if (function2 != null) {
                    function2.invoke(Boolean.valueOf(false), bookListLiteItem.getSensorData());
                }
                String str = bookListLiteItem.getBook().getName();
                int i3 = bookListLiteItem.getBook().getId();
                break;
            }
            case 4: {
                Function2 function22 = bookListLiteItem.getFullVisibleChangeListener();
                if (function22 != null) {
                    function22.invoke(Boolean.valueOf(true), bookListLiteItem.getSensorData());
                }
                String str = bookListLiteItem.getBook().getName();
                int i3 = bookListLiteItem.getBook().getId();
                break;
            }
            case 5: {
                Function2 function23 = bookListLiteItem.getVisibleChangeListener();
                if (function23 != null) {
                    function23.invoke(Boolean.valueOf(true), bookListLiteItem.getSensorData());
                }
                String str = bookListLiteItem.getBook().getName();
                int i3 = bookListLiteItem.getBook().getId();
                break;
            }
            case 6: {
                Function2 function24 = bookListLiteItem.getVisibleChangeListener();
                if (function24 != null) {
                    function24.invoke(Boolean.valueOf(false), bookListLiteItem.getSensorData());
                }
                String str = bookListLiteItem.getBook().getName();
                int i3 = bookListLiteItem.getBook().getId();
                break;
            }
            default:
                break;
        }
        super.onVisibilityStateChanged(i, bookListLiteItem);
    }

    /**
     * Returns every bit and field to its default, so a reused model needs book, recommend and
     * sensorData set again before addTo succeeds; super.reset() runs only after the fields are
     * cleared.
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

    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * Runs before either bind method and fails if the model has changed since it was added to the
     * controller, passing the adapter position along with the message.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Lists the data fields and realPos but leaves out the callbacks, then appends the base class
     * description.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BookListLiteItemModel_{book_Book=");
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
     * Removes the three callbacks so a recycled view keeps none from this model; book, sensorData
     * and recommend stay on the view until the next bind overwrites them.
     */
    public final void unbind(Object obj) {
        BookListLiteItem bookListLiteItem = (BookListLiteItem) obj;
        super.unbind((Object) bookListLiteItem);
        bookListLiteItem.setVisibleChangeListener(null);
        bookListLiteItem.setFullVisibleChangeListener(null);
        bookListLiteItem.setListener(null);
    }

    /**
     * Full bind: callbacks go through the view's setters, while book, sensorData and recommend are
     * assigned directly to its fields; the view's own bind() runs afterwards from handlePostBind.
     */
    public void bind(BookListLiteItem bookListLiteItem) {
        super.bind(bookListLiteItem);
        bookListLiteItem.setVisibleChangeListener(this.visibleChangeListener);
        bookListLiteItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        bookListLiteItem.book = this.book;
        bookListLiteItem.sensorData = this.sensorData;
        bookListLiteItem.setListener(this.listener);
        bookListLiteItem.recommend = this.recommend;
    }

    /**
     * Sets bit 0, the first one addTo checks.
     */
    public final BookListLiteItemModel book(Book book) {
        this.assignedFlags.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    /**
     * Optional like the other callbacks, so it sets no bit in assignedFlags.
     */
    public final BookListLiteItemModel fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> function2) {
        onMutation();
        this.fullVisibleChangeListener = function2;
        return this;
    }

    /**
     * Diff bind used when Epoxy still has the previously bound model. If that model is another
     * type, it falls back to the full bind; otherwise it copies only what differs, following the
     * same rules as equals.
     */
    @Override
    public void bind(Object obj, EpoxyModel epoxyModel) {
        BookListLiteItem bookListLiteItem = (BookListLiteItem) obj;
        if (!(epoxyModel instanceof BookListLiteItemModel)) {
            bind(bookListLiteItem);
        } else {
            BookListLiteItemModel bookListLiteItemModel = (BookListLiteItemModel) epoxyModel;
            super.bind(bookListLiteItem);
            Function2 function2 = this.visibleChangeListener;
            // A callback is replaced only when its presence changes, such as from null to
            // non-null; a new non-null lambda replacing an old non-null one is not copied, in line
            // with equals.
            if ((function2 == null) != (bookListLiteItemModel.visibleChangeListener == null)) {
                bookListLiteItem.setVisibleChangeListener(function2);
            }
            Function2 function22 = this.fullVisibleChangeListener;
            if ((function22 == null) != (bookListLiteItemModel.fullVisibleChangeListener == null)) {
                bookListLiteItem.setFullVisibleChangeListener(function22);
            }
            // A data field is copied when exactly one side is null or when equals reports a
            // difference; if both sides are null, nothing is copied.
            Book book = this.book;
            if (book != null) {
                if (true ^ book.equals(bookListLiteItemModel.book)) {
                    bookListLiteItem.book = this.book;
                }
            } else if (bookListLiteItemModel.book != null) {
                bookListLiteItem.book = this.book;
            }
            ItemSensorData itemsensordata = this.sensorData;
            if (itemsensordata != null) {
                if (true ^ itemsensordata.equals(bookListLiteItemModel.sensorData)) {
                    bookListLiteItem.sensorData = this.sensorData;
                }
            } else if (bookListLiteItemModel.sensorData != null) {
                bookListLiteItem.sensorData = this.sensorData;
            }
            Function4 booklistener = this.listener;
            if ((booklistener == null) != (bookListLiteItemModel.listener == null)) {
                bookListLiteItem.setListener(booklistener);
            }
            StoreRecommend storeRecommend = this.recommend;
            if (storeRecommend != null) {
                if (true ^ storeRecommend.equals(bookListLiteItemModel.recommend)) {
                    bookListLiteItem.recommend = this.recommend;
                }
            } else if (bookListLiteItemModel.recommend != null) {
                bookListLiteItem.recommend = this.recommend;
            }
            // realPos is never copied to the view; a difference only leads to a null check on the
            // view.
            if (this.realPos != bookListLiteItemModel.realPos) {
                Objects.requireNonNull(bookListLiteItem);
            }
        }
    }
}
