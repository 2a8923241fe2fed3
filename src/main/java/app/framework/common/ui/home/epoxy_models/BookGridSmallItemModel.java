/*
 * Describes one small book grid cell for an Epoxy list and pushes its data onto a
 * BookGridSmallItem view built in code. Callers chain the setters, and book, recommend and
 * sensorData each mark a bit that addTo checks before it accepts the model. On bind, the fields
 * and three Kotlin callbacks are copied to the view, either all of them or only those that differ
 * from the previous model, and handlePostBind then asks the view to render. Visibility events from
 * Epoxy become calls to the view's own callbacks, with its sensorData, and unbind removes those
 * callbacks again.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.framework.common.ui.home.ItemSensorData;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.model.Book;
import app.model.StoreRecommend;

import java.util.BitSet;

public final class BookGridSmallItemModel
        extends EpoxyModel<BookGridSmallItem>
        implements GeneratedModel<BookGridSmallItem>,
        ViewModelMarker {
    /**
     * Bit 0 marks book, bit 1 recommend and bit 2 sensorData. The setters set these bits, addTo
     * reads them and reset clears them. This class uses only these three bits.
     */
    public final BitSet requiredFields = new BitSet(7);

    public Book book;

    public StoreRecommend recommend;

    public ItemSensorData sensorData;

    /**
     * realPos is never copied to the view. It takes part only in equals, hashCode and toString, so
     * a new value makes Epoxy treat the model as changed.
     */
    public int realPos = 0;
    /**
     * Optional. Like the two visibility callbacks, it is compared only by whether it is null, both
     * in equals and in the diffing bind.
     */
    public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener =
            null;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener =
            null;

    /**
     * Full bind copies every field except realPos: the callbacks through setters and the data
     * straight into the view's public fields. The view is not redrawn here; handlePostBind calls
     * its bind once all values are in place.
     */
    @Override
    public void bind(BookGridSmallItem object) {
        super.bind(object);
        object.setVisibleChangeListener(visibleChangeListener);
        object.setFullVisibleChangeListener(fullVisibleChangeListener);
        object.book = book;
        object.sensorData = sensorData;
        object.setListener(listener);
        object.recommend = recommend;
    }

    /**
     * Diffing bind, used when Epoxy rebinds a view that already showed a model. A data field is
     * copied only when it is not equal to the previous model's. A callback is copied only when
     * exactly one of the two is null, so replacing one non-null listener with another non-null one
     * keeps the earlier callback on the view.
     */
    @Override
    public void bind(BookGridSmallItem object, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so every field is
        // copied.
        if (!(previousModel instanceof BookGridSmallItemModel)) {
            bind(object);
            return;
        }
        BookGridSmallItemModel that = (BookGridSmallItemModel) previousModel;
        super.bind(object);
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            object.setVisibleChangeListener(visibleChangeListener);
        }
        if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            object.setFullVisibleChangeListener(fullVisibleChangeListener);
        }
        // Null-safe comparison: if both are null the copy is skipped, if only one is null the
        // value is copied, and otherwise equals decides.
        if (book != null ? !book.equals(that.book) : that.book != null) {
            object.book = book;
        }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            object.sensorData = sensorData;
        }
        if ((listener == null) != (that.listener == null)) {
            object.setListener(listener);
        }
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
            object.recommend = recommend;
        }
    }

    /**
     * Only the callbacks are cleared, so a recycled view holds no lambdas from this model. Book,
     * recommend and sensorData stay on the view until the next bind overwrites them.
     */
    @Override
    public void unbind(BookGridSmallItem object) {
        super.unbind(object);
        object.setListener(null);
        object.setVisibleChangeListener(null);
        object.setFullVisibleChangeListener(null);
    }

    /**
     * The view is constructed in code with full width and content height, which is why
     * getDefaultLayout and layout throw.
     */
    @Override
    public View buildView(ViewGroup parent) {
        BookGridSmallItem v = new BookGridSmallItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Runs after the superclass has added the model, then rejects it if a required setter was
     * never called. The checks run in the order book, sensorData, recommend, so a model with only
     * book set fails with the sensorData message. A setter called with null still counts as set.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);

        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!requiredFields.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, BookGridSmallItem object, int totalModelCountInPack) {
        // Throws if the model's state changed after addTo, which catches setters called on a model
        // already in the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
                + "controller and being bound.", totalModelCountInPack);
    }

    @Override
    public void handlePostBind(BookGridSmallItem object, int totalModelCountInPack) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                totalModelCountInPack);
        // Called last, so the view renders with every field and callback already assigned by bind.
        object.bind();
    }

    /**
     * Every case reads getBook().getName(), so the view must hold a non-null book whenever a visibility
     * state arrives. Listeners and sensorData come from the view, so they are the ones last
     * applied by bind.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         BookGridSmallItem object) {
        // 3/4 report the full-visibility change, 5/6 the partial-visibility change
        switch (visibilityState) {
            case 0: {
                String name = object.getBook().getName();
                int id = object.getBook().getId();
                break;
            }
            case 1: {
                String name = object.getBook().getName();
                int id = object.getBook().getId();
                break;
            }
            case 2: {
                String name = object.getBook().getName();
                int id = object.getBook().getId();
                break;
            }
            // When full visibility is lost, the full callback gets false; state 4 below sends
            // true.
            case 3: {
                Function2 fullListener = object.getFullVisibleChangeListener();
                if (fullListener != null) {
                    fullListener.invoke(Boolean.FALSE, object.getSensorData());
                }
                String name = object.getBook().getName();
                int id = object.getBook().getId();
                break;
            }
            case 4: {
                Function2 fullListener = object.getFullVisibleChangeListener();
                if (fullListener != null) {
                    fullListener.invoke(Boolean.TRUE, object.getSensorData());
                }
                String name = object.getBook().getName();
                int id = object.getBook().getId();
                break;
            }
            // When partial visibility is gained, this sends true, and state 6 sends false. Both
            // pass the sensorData the view currently holds.
            case 5: {
                Function2 visibleListener = object.getVisibleChangeListener();
                if (visibleListener != null) {
                    visibleListener.invoke(Boolean.TRUE, object.getSensorData());
                }
                String name = object.getBook().getName();
                int id = object.getBook().getId();
                break;
            }
            case 6: {
                Function2 visibleListener = object.getVisibleChangeListener();
                if (visibleListener != null) {
                    visibleListener.invoke(Boolean.FALSE, object.getSensorData());
                }
                String name = object.getBook().getName();
                int id = object.getBook().getId();
                break;
            }
            default:
                break;
        }
        // The superclass is notified only after the view's callbacks have run.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * getBook() is dereferenced here, so a view that reaches this call without a book throws
     * NullPointerException.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, BookGridSmallItem object) {
        String name = object.getBook().getName();
        int id = object.getBook().getId();
        System.identityHashCode(object);
        super.onVisibilityChanged(
                percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * The required bit is set first, then onMutation runs Epoxy's check against changing a model
     * already added to a controller, and only then is the value stored.
     */
    public BookGridSmallItemModel book(Book book) {
        this.requiredFields.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    public BookGridSmallItemModel recommend(StoreRecommend recommend) {
        this.requiredFields.set(1);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    public BookGridSmallItemModel sensorData(ItemSensorData sensorData) {
        this.requiredFields.set(2);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    /**
     * Optional, so no required bit is set; the default is 0.
     */
    public BookGridSmallItemModel realPos(int realPos) {
        onMutation();
        this.realPos = realPos;
        return this;
    }

    /**
     * Optional. If it is left null, bind passes null to setListener.
     */
    public BookGridSmallItemModel listener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public BookGridSmallItemModel visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    public BookGridSmallItemModel fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener) {
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }

    /**
     * Throws because the view comes from buildView, not from an inflated layout.
     */
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Data fields compare with equals and realPos by value. The three callbacks compare only by
     * whether each is null, so two models with different non-null lambdas are equal and trigger no
     * rebind.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BookGridSmallItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BookGridSmallItemModel that = (BookGridSmallItemModel) o;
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
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            return false;
        }
        return (fullVisibleChangeListener == null) == (that.fullVisibleChangeListener == null);
    }

    @Override
    public int hashCode() {
        // The four zero terms only multiply the superclass hash by 31 four more times. Each
        // callback then adds 1 or 0, matching equals so that equal models hash alike.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = (result + (book != null ? book.hashCode() : 0)) * 31;
        result = (result + (recommend != null ? recommend.hashCode() : 0)) * 31;
        return ((((result + (sensorData != null ? sensorData.hashCode() : 0)) * 31 + realPos) * 31
                + (listener != null ? 1 : 0)) * 31 + (visibleChangeListener != null ? 1 : 0)) * 31
                + (fullVisibleChangeListener != null ? 1 : 0);
    }

    @Override
    public EpoxyModel<BookGridSmallItem> reset() {
        // Because requiredFields is cleared, addTo rejects the model again until book, sensorData
        // and recommend are set anew.
        this.requiredFields.clear();
        this.book = null;
        this.recommend = null;
        this.sensorData = null;
        this.realPos = 0;
        this.listener = null;
        this.visibleChangeListener = null;
        this.fullVisibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<BookGridSmallItem> layout(@LayoutRes int layout) {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<BookGridSmallItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<BookGridSmallItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<BookGridSmallItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<BookGridSmallItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<BookGridSmallItem> id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<BookGridSmallItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<BookGridSmallItem> id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<BookGridSmallItem> id(@Nullable CharSequence key,
                                            @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<BookGridSmallItem> id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Same as id(CharSequence), but it returns this class so the typed setters can follow in a
     * chain.
     */
    public BookGridSmallItemModel idSequence(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<BookGridSmallItem> spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public String toString() {
        // The callbacks are left out of the string.
        return "BookGridSmallItemModel_{" + "book_Book=" + book + ", recommend_StoreRecommend=" + recommend + ", sensorData_ItemSensorData=" + sensorData + ", realPos_Int=" + realPos + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Without an override callback the cell spans the full row: with 3 spans this returns 3.
        return totalSpanCount;
    }

    /**
     * Same as spanSizeOverride, but typed to this class for chaining.
     */
    public BookGridSmallItemModel spanSizeOverrideCallback(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

}
