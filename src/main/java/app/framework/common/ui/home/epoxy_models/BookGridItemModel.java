/*
 * Epoxy model for one full-width book row. A controller fills it through chained setters, and
 * addTo checks that book, recommend and sensorData were set. bind then copies the values and
 * listeners onto a BookGridItem view that is built in code. Each required setter marks its bit in
 * attributeSet, and each setter calls onMutation before writing. equals and hashCode cover the
 * same fields, so Epoxy can tell when a row changed. Visibility state changes become calls on the
 * view's listeners, and unbind removes those listeners from the view.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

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

public final class BookGridItemModel extends com.airbnb.epoxy.EpoxyModel implements GeneratedModel, BookGridItemModelBuilder {
    // Required attributes: bit 0 book, bit 1 recommend, bit 2 sensorData
    public final BitSet attributeSet = new BitSet(7);
    /**
     * Required, but book(null) still marks bit 0, so addTo accepts a null book once the setter has
     * been called.
     */
    public Book book;
    /**
     * Required and never null after a successful set, because recommend rejects null with
     * IllegalArgumentException.
     */
    public StoreRecommend recommend;
    /**
     * Required; it is also the second argument handed to both visibility listeners, read back from
     * the view's copy.
     */
    public ItemSensorData sensorData;
    /**
     * Optional and 0 by default; it counts in equals and hashCode, but bind(BookGridItem) does not
     * copy it onto the view.
     */
    public int realPos = 0;
    /**
     * Called with true for visibility state 5 and false for state 6, through the copy held by the
     * view.
     */
    public kotlin.jvm.functions.Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
    /**
     * Called with true for visibility state 4 and false for state 3, through the copy held by the
     * view.
     */
    public kotlin.jvm.functions.Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = null;
    /**
     * Handed to the view as is; only whether it is null takes part in equals, hashCode and the
     * diffing bind.
     */
    public kotlin.jvm.functions.Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The model is added first and the checks run afterwards. A gap throws
        // IllegalStateException, and when several are missing the first reported follows the order
        // book, sensorData, recommend.
        if (!attributeSet.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!attributeSet.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!attributeSet.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public final void bind(Object viewBinding) {
        // Casts and does a full bind, writing every field, because there is no earlier model to
        // compare against.
        bind((BookGridItem) viewBinding);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // The view is built in code with full width and content height, and no layout resource is
        // used, which is why layout and getDefaultLayout throw.
        BookGridItem view = new BookGridItem(parent.getContext());
        view.setLayoutParams(new android.view.ViewGroup.MarginLayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Claims every span, so in a 2-span grid it returns 2 and the item sits alone on its row.
        return totalSpanCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BookGridItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BookGridItemModel that = (BookGridItemModel) o;
        Objects.requireNonNull(that);
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
            return false;
        }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            return false;
        }
        if (realPos != that.realPos) {
            return false;
        }
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            return false;
        }
        if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final void handlePostBind(Object viewObject, int position) {
        BookGridItem view = (BookGridItem) viewObject;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.bind();
    }

    @Override
    public final int hashCode() {
        int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = 31 * (result + (book != null ? book.hashCode() : 0));
        result = 31 * (result + (recommend != null ? recommend.hashCode() : 0));
        result = result + (sensorData != null ? sensorData.hashCode() : 0);
        result = 31 * result + realPos;
        result = 31 * result + (visibleChangeListener != null ? 1 : 0);
        result = 31 * result + (fullVisibleChangeListener != null ? 1 : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object viewObject) {
        BookGridItem view = (BookGridItem) viewObject;
        String name = view.getBook().getName();
        int id = view.getBook().getId();
        System.identityHashCode(view);
        // Passes the visibility percentages on to the base model unchanged.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object viewObject) {
        BookGridItem view = (BookGridItem) viewObject;
        Objects.requireNonNull(view);
        // The view's own listeners are called with the view's sensorData, so they are whatever the
        // last bind set. States 0 to 2 call no listener.
        switch (visibilityState) {
            case 0: {
                String name = view.getBook().getName();
                int id = view.getBook().getId();
                break;
            }
            case 1: {
                String name = view.getBook().getName();
                int id = view.getBook().getId();
                break;
            }
            case 2: {
                String name = view.getBook().getName();
                int id = view.getBook().getId();
                break;
            }
            case 3: {
                kotlin.jvm.functions.Function2 fullVisibleChangeListener = view.getFullVisibleChangeListener();
                // State 3 reports false to the full-visible listener; a null listener is skipped.
                if (fullVisibleChangeListener != null) fullVisibleChangeListener.invoke(false, view.getSensorData());
                String name = view.getBook().getName();
                int id = view.getBook().getId();
                break;
            }
            case 4: {
                kotlin.jvm.functions.Function2 fullVisibleChangeListener1 = view.getFullVisibleChangeListener();
                // State 4 reports true to the full-visible listener.
                if (fullVisibleChangeListener1 != null) fullVisibleChangeListener1.invoke(true, view.getSensorData());
                String name = view.getBook().getName();
                int id = view.getBook().getId();
                break;
            }
            case 5: {
                kotlin.jvm.functions.Function2 visibleChangeListener = view.getVisibleChangeListener();
                // State 5 reports true and state 6 below reports false to the visible listener.
                if (visibleChangeListener != null) visibleChangeListener.invoke(true, view.getSensorData());
                String name = view.getBook().getName();
                int id = view.getBook().getId();
                break;
            }
            case 6: {
                kotlin.jvm.functions.Function2 visibleChangeListener1 = view.getVisibleChangeListener();
                if (visibleChangeListener1 != null) visibleChangeListener1.invoke(false, view.getSensorData());
                String name = view.getBook().getName();
                int id = view.getBook().getId();
                break;
            }
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing attributeSet means addTo rejects the model again until book, recommend and
        // sensorData are set anew.
        attributeSet.clear();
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
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object viewObject, int position) {
        BookGridItem view = (BookGridItem) viewObject;
        // Rejects a model that was changed after it was added and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final String toString() {
        return new StringBuilder("BookGridItemModel_{book_Book=").append(book)
                .append(", recommend_StoreRecommend=").append(recommend)
                .append(", sensorData_ItemSensorData=").append(sensorData)
                .append(", realPos_Int=").append(realPos)
                .append("}")
                .append(super.toString()).toString();
    }

    @Override
    public final void unbind(Object viewObject) {
        BookGridItem view = (BookGridItem) viewObject;
        // Removes all three listeners so a recycled view keeps no callbacks from this model. book,
        // recommend and sensorData stay on the view until the next bind.
        super.unbind(view);
        view.setVisibleChangeListener(null);
        view.setFullVisibleChangeListener(null);
        view.setListener(null);
    }

    public final BookGridItemModel book(Book book) {
        // The bit is set before onMutation and the write, and addTo checks only the bit, not
        // whether the value is null.
        attributeSet.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    public final BookGridItemModel recommend(StoreRecommend recommend) {
        // Null is refused here, unlike book and sensorData, so recommend is never null after this
        // returns.
        if (recommend == null) {
            throw new IllegalArgumentException("recommend cannot be null");
        }
        attributeSet.set(1);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    public final BookGridItemModel sensorData(ItemSensorData sensorData) {
        attributeSet.set(2);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    public final BookGridItemModel realPos(int realPos) {
        // No bit is set, so addTo never requires realPos.
        onMutation();
        this.realPos = realPos;
        return this;
    }

    public final BookGridItemModel visibleChangeListener(kotlin.jvm.functions.Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener) {
        // Not required; passing null leaves the view with no such callback after bind.
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    public final BookGridItemModel fullVisibleChangeListener(kotlin.jvm.functions.Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener) {
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }

    public final BookGridItemModel listener(kotlin.jvm.functions.Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public final void bind(Object viewObject, com.airbnb.epoxy.EpoxyModel previouslyBoundModel) {
        BookGridItem view = (BookGridItem) viewObject;
        // A model of another type, or null, gets a full bind.
        if (!(previouslyBoundModel instanceof app.framework.common.ui.home.epoxy_models.BookGridItemModel)) {
            bind(view);
            return;
        }
        BookGridItemModel that = (BookGridItemModel) previouslyBoundModel;
        // From here only fields that differ from the previous model are written. For example, the
        // same book with new sensorData writes only view.sensorData. A non-null listener that
        // replaces another non-null one is not written, because listeners are compared by whether
        // they are null.
        super.bind(view);
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            view.setVisibleChangeListener(visibleChangeListener);
        }
        if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            view.setFullVisibleChangeListener(fullVisibleChangeListener);
        }
        if (book != null ? !book.equals(that.book) : that.book != null) {
            view.book = book;
        }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            view.sensorData = sensorData;
        }
        if ((listener == null) != (that.listener == null)) {
            view.setListener(listener);
        }
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
            view.recommend = recommend;
        }
        if (realPos != that.realPos) {
            Objects.requireNonNull(view);
        }
    }

    public final void bind(BookGridItem view) {
        // Copies every field except realPos onto the view; the view draws from them later, when
        // handlePostBind calls view.bind().
        super.bind(view);
        view.setVisibleChangeListener(visibleChangeListener);
        view.setFullVisibleChangeListener(fullVisibleChangeListener);
        view.book = book;
        view.sensorData = sensorData;
        view.setListener(listener);
        view.recommend = recommend;
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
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
    public final EpoxyModel id(CharSequence key1, CharSequence[] otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        // Rows are built in buildView, so a layout resource cannot be set.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final BookGridItemModel spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    /**
     * Sets the Epoxy id from a text key and returns this type, so the row's own setters can be
     * chained.
     */
    public final BookGridItemModel idText(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Same as spanSizeOverride, but returns the builder interface for chaining.
     */
    public final BookGridItemModelBuilder withSpanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public final int getViewType() {
        return 0;
    }
}
