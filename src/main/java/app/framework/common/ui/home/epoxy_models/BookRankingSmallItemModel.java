/*
 * Describes one small book-ranking entry for an Epoxy list. A caller fills the model through
 * chained setters and the controller adds it; the model then builds a BookRankingSmallItem view in
 * code and copies its book, recommend, sensor data, position and three callbacks onto it. addTo
 * rejects the model unless book, recommend and sensorData were set, which requiredFlags tracks. On
 * a rebind only the values that differ from the previous model are copied, and after each bind the
 * view is told to render through bindBook. Some visibility state changes are passed to the view's
 * visible and full-visible listeners along with its sensor data.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import app.framework.common.ui.bookdetail.CursorBlobHandler;
import app.framework.common.ui.home.ItemSensorData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import app.model.Book;
import app.model.StoreRecommend;
import util.HashUtil;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import java.util.BitSet;
import java.util.Objects;

public final class BookRankingSmallItemModel extends EpoxyModel<BookRankingSmallItem> implements GeneratedModel<BookRankingSmallItem> {
    /**
     * Bit 0 marks that book was set, bit 1 recommend and bit 2 sensorData. The setters raise these
     * bits, addTo checks them and reset clears them.
     */
    public final BitSet requiredFlags = new BitSet(7);
    public Book book;
    public StoreRecommend recommend;
    public ItemSensorData sensorData;
    /**
     * Copied to the view's position field; it has no required bit, so it stays 0 unless realPos()
     * is called.
     */
    public int realPos = 0;
    /**
     * The three callbacks are optional, and equals, hashCode and the diffing bind look only at
     * whether each one is null, not at which function it is.
     */
    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = null;
    public Function3<? super Book, ? super StoreRecommend, ? super ItemSensorData, Unit> listener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!requiredFlags.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // The view is created in code at wrap-content size in both directions, which is why
        // layout() and getDefaultLayout() refuse resource ids.
        BookRankingSmallItem v = new BookRankingSmallItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void bind(BookRankingSmallItem object) {
        super.bind(object);
        object.setVisibleChangeListener(visibleChangeListener);
        object.setFullVisibleChangeListener(fullVisibleChangeListener);
        object.book = book;
        object.sensorData = sensorData;
        object.setListener(listener);
        object.recommend = recommend;
        object.position = realPos;
    }

    @Override
    public final void bind(BookRankingSmallItem object, EpoxyModel<?> previousModel) {
        // A previous model of another type leaves nothing to diff against, so everything is copied
        // through the full bind.
        if (!(previousModel instanceof BookRankingSmallItemModel)) {
            bind(object);
            return;
        }
        BookRankingSmallItemModel that = (BookRankingSmallItemModel) previousModel;
        super.bind(object);
        // A listener is reassigned only when one model has it and the other does not; if both have
        // one, the view keeps the listener it already holds, which matches equals treating any two
        // non-null listeners as the same.
        if ((this.visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            object.setVisibleChangeListener(this.visibleChangeListener);
        }
        if ((this.fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            object.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        }
        // Data fields are compared with equals, so an equal book held in a different instance is
        // not reassigned to the view.
        if ((book != null ? !book.equals(that.book) : that.book != null)) {
            object.book = book;
        }
        if ((sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null)) {
            object.sensorData = sensorData;
        }
        if ((this.listener == null) != (that.listener == null)) {
            object.setListener(this.listener);
        }
        if ((recommend != null ? !recommend.equals(that.recommend) : that.recommend != null)) {
            object.recommend = recommend;
        }
        // For example, a previous model at realPos 3 and this one at 4 sets the view's position to
        // 4, while 3 and 3 leaves it alone.
        if (realPos != that.realPos) {
            object.position = realPos;
        }
    }

    @Override
    public final void unbind(BookRankingSmallItem object) {
        // Only the callbacks are cleared, so a recycled view cannot call back for an item it no
        // longer shows; book, recommend and sensorData stay on the view until the next bind
        // overwrites them.
        super.unbind(object);
        object.setVisibleChangeListener(null);
        object.setFullVisibleChangeListener(null);
        object.setListener(null);
    }

    @Override
    public final EpoxyModel<BookRankingSmallItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingSmallItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingSmallItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingSmallItem> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingSmallItem> id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingSmallItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingSmallItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Same as id(CharSequence), but it returns this concrete type so that the setters of this
     * class can follow in a chain.
     */
    public final BookRankingSmallItemModel withIdText(CharSequence id) {
        super.id(id);
        return this;
    }

    public final BookRankingSmallItemModel withSpanSize() {
        // Installs the span-size callback held in CursorBlobHandler.INSTANCE_ZERO and returns this
        // type for chaining.
        super.spanSizeOverride(CursorBlobHandler.INSTANCE_ZERO);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingSmallItem> show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingSmallItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingSmallItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingSmallItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public final void handlePostBind(BookRankingSmallItem boundObject, int position) {
        // Runs after bind has copied every field, so bindBook sees the complete set; the check
        // first throws if the model no longer matches the state it had when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        boundObject.bindBook();
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, BookRankingSmallItem boundObject, int position) {
        // Same check, but before binding starts, so a change made after addTo is caught before any
        // value reaches the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, BookRankingSmallItem boundObject) {
        // States 5 and 6 report through visibleChangeListener with true and false, and states 4
        // and 3 report through fullVisibleChangeListener with true and false. The listeners are
        // read from the bound view, so they are the ones the last bind left there.
        if(visibilityState == 5) {
            Function2 visibleListener0 = boundObject.visibleChangeListener;
            if (visibleListener0 != null) {
                visibleListener0.invoke(true, boundObject.getSensorData());
            }
        }
        else if(visibilityState == 6) {
            Function2 visibleListener0 = boundObject.visibleChangeListener;
            if (visibleListener0 != null) {
                visibleListener0.invoke(false, boundObject.getSensorData());
            }
        }
        else if(visibilityState == 4) {
            Function2 fullVisibleChangeListener = boundObject.fullVisibleChangeListener;
            if (fullVisibleChangeListener != null) {
                fullVisibleChangeListener.invoke(true, boundObject.getSensorData());
            }
        }
        else if(visibilityState == 3) {
            Function2 fullVisibleChangeListener = boundObject.fullVisibleChangeListener;
            if (fullVisibleChangeListener != null) {
                fullVisibleChangeListener.invoke(false, boundObject.getSensorData());
            }
        }
        switch (visibilityState) {
            case 0:
                String name = boundObject.getBook().getName();
                int id = boundObject.getBook().getId();
                break;
            case 1:
                String name1 = boundObject.getBook().getName();
                int id1 = boundObject.getBook().getId();
                break;
            case 2:
                String name2 = boundObject.getBook().getName();
                int id2 = boundObject.getBook().getId();
                break;
            case 3:
                String name3 = boundObject.getBook().getName();
                int id3 = boundObject.getBook().getId();
                break;
            case 4:
                String name4 = boundObject.getBook().getName();
                int id4 = boundObject.getBook().getId();
                break;
            case 5:
                String name5 = boundObject.getBook().getName();
                int id5 = boundObject.getBook().getId();
                break;
            case 6:
                String name6 = boundObject.getBook().getName();
                int id6 = boundObject.getBook().getId();
                break;
            default:
                break;
        }
        super.onVisibilityStateChanged(visibilityState, boundObject);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BookRankingSmallItem boundObject) {
        String name = boundObject.getBook().getName();
        int id = boundObject.getBook().getId();
        int hashcode = System.identityHashCode(boundObject);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, boundObject);
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the full row, so in a grid of 2 columns this returns 2.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel<BookRankingSmallItem> reset() {
        // The required bits are cleared as well, so a reused model must have book, recommend and
        // sensorData set again before addTo accepts it.
        requiredFlags.clear();
        book = null;
        recommend = null;
        sensorData = null;
        realPos = 0;
        visibleChangeListener = null;
        fullVisibleChangeListener = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int hashCode() {
        // Mixes in the same fields that equals compares, with each listener counted only as
        // present or absent; two models that differ only in which non-null listener they hold
        // therefore hash the same.
        int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (book != null ? book.hashCode() : 0);
        result = 31 * result + (recommend != null ? recommend.hashCode() : 0);
        result = 31 * result + (sensorData != null ? sensorData.hashCode() : 0);
        result = 31 * result + realPos;
        result = 31 * result + (visibleChangeListener != null ? 1 : 0);
        result = 31 * result + (fullVisibleChangeListener != null ? 1 : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BookRankingSmallItemModel)) return false;
        // super.equals compares the base model's own state before the fields of this class are
        // checked.
        if (!super.equals(o)) return false;
        BookRankingSmallItemModel that = (BookRankingSmallItemModel) o;
        Objects.requireNonNull(that);
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) return false;
        if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) return false;
        if ((listener == null) != (that.listener == null)) return false;
        if (book != null ? !book.equals(that.book) : that.book != null) return false;
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) return false;
        if (realPos != that.realPos) return false;
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) return false;
        return true;
    }

    @Override
    public final String toString() {
        // Lists the data fields but not the callbacks.
        return "BookRankingSmallItemModel_{"
                + "book_Book=" + book
                + ", recommend_StoreRecommend=" + recommend
                + ", sensorData_ItemSensorData=" + sensorData
                + ", realPos_Int=" + realPos
                + "}"
                + super.toString();
    }

    public final BookRankingSmallItemModel book(Book book) {
        // Each required setter raises its bit before it assigns, so the value counts as provided
        // even when it is null.
        requiredFlags.set(0);
        // onMutation runs before the field changes, which lets the base class reject changes to a
        // model that has already been added.
        onMutation();
        this.book = book;
        return this;
    }

    public final BookRankingSmallItemModel recommend(StoreRecommend recommend) {
        requiredFlags.set(1);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    public final BookRankingSmallItemModel sensorData(ItemSensorData sensorData) {
        requiredFlags.set(2);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    public final BookRankingSmallItemModel realPos(int realPos) {
        // realPos has no required bit, so setting it only records the mutation.
        onMutation();
        this.realPos = realPos;
        return this;
    }

    public final BookRankingSmallItemModel listener(Function3<? super Book, ? super StoreRecommend, ? super ItemSensorData, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final BookRankingSmallItemModel visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    public final BookRankingSmallItemModel fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener) {
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }
}
