/*
 * Describes one recommended-book cell in the book detail list. It carries a Book, its Recommend
 * entry, ItemSensorData, a position value and three optional callbacks, and feeds them into a
 * DetailRecommendBookItem view built in code. Builder methods call onMutation before writing, and
 * book, sensorData and recommend must each be set before addTo accepts the model. On bind the
 * values are copied to the view, either all at once or, when the previous model has the same
 * class, only those that differ; handlePostBind then lets the view render. Visibility events reach
 * the view before the base model, and unbind detaches all three callbacks.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import android.view.View;
import android.view.ViewGroup;

import app.framework.common.ui.home.ItemSensorData;
import app.model.Book;
import app.model.Recommend;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

import kotlin.Unit;

import util.HashUtil;

public final class DetailRecommendBookItemModel extends EpoxyModel implements GeneratedModel, DetailRecommendBookItemModelBuilder {
    public Book book;
    public Recommend recommend;
    public ItemSensorData sensorData;
    /**
     * Bits 0, 1 and 2 record that book, recommend and sensorData were set. addTo reads them and
     * reset clears them.
     */
    public final BitSet requiredFlags = new BitSet(7);
    /**
     * Compared in equals and folded into hashCode, so changing it alone makes the model count as
     * changed.
     */
    public int realPos = 0;
    /**
     * Click callback that receives the book, the recommend entry and the sensor data. It is null
     * by default and compared only by null-ness.
     */
    public Function3<? super Book, ? super Recommend, ? super ItemSensorData, Unit> listener = null;
    /**
     * Receives a visibility flag plus the sensor data and reaches the view through
     * setVisibleChangeListener. The full-visibility callback below follows the same pattern.
     */
    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = null;

    public DetailRecommendBookItemModelBuilder listener(Function3<? super Book, ? super Recommend, ? super ItemSensorData, Unit> itemClickFunction) {
        onMutation();
        this.listener = itemClickFunction;
        return this;
    }

    public DetailRecommendBookItemModelBuilder realPos(int i) {
        onMutation();
        this.realPos = i;
        return this;
    }

    public DetailRecommendBookItemModelBuilder recommend(Recommend recommend2) {
        // Unlike book() and sensorData(), this rejects null at once with IllegalArgumentException,
        // before any flag or field is touched.
        if (recommend2 != null) {
            this.requiredFlags.set(1);
            onMutation();
            this.recommend = recommend2;
            return this;
        }
        throw new IllegalArgumentException("recommend cannot be null");
    }

    public DetailRecommendBookItemModelBuilder sensorData(ItemSensorData itemSensorData) {
        // Marks sensorData as provided even when null is passed.
        this.requiredFlags.set(2);
        onMutation();
        this.sensorData = itemSensorData;
        return this;
    }

    public DetailRecommendBookItemModelBuilder visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> function2) {
        onMutation();
        this.visibleChangeListener = function2;
        return this;
    }

    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // Required values are checked in the order book, sensorData, recommend, so only the first
        // missing one is reported. For example, with only book set the message names sensorData.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        } else if (!this.requiredFlags.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        } else if (!this.requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    public void bind(Object obj) {
        // Routes the untyped call to the typed bind below, which copies every value.
        bind((DetailRecommendBookItem) obj);
    }

    public View buildView(ViewGroup viewGroup) {
        DetailRecommendBookItem detailRecommendBookItem = new DetailRecommendBookItem(viewGroup.getContext());
        // -2, -2 is WRAP_CONTENT in both directions, so the cell sizes to its content rather than
        // to the row width.
        detailRecommendBookItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return detailRecommendBookItem;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares book, recommend and sensorData by equals, realPos by value, and the three
        // callbacks only by whether each is null.
        if (!(obj instanceof DetailRecommendBookItemModel) || !super.equals(obj)) {
            return false;
        }
        DetailRecommendBookItemModel detailRecommendBookItemModel = (DetailRecommendBookItemModel) obj;
        Objects.requireNonNull(detailRecommendBookItemModel);
        Book book2 = this.book;
        if (book2 == null ? detailRecommendBookItemModel.book != null : !book2.equals(detailRecommendBookItemModel.book)) {
            return false;
        }
        Recommend recommend2 = this.recommend;
        if (recommend2 == null ? detailRecommendBookItemModel.recommend != null : !recommend2.equals(detailRecommendBookItemModel.recommend)) {
            return false;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData == null ? detailRecommendBookItemModel.sensorData != null : !itemSensorData.equals(detailRecommendBookItemModel.sensorData)) {
            return false;
        }
        if (this.realPos != detailRecommendBookItemModel.realPos) {
            return false;
        }
        boolean z = this.listener == null;
        if (z != (detailRecommendBookItemModel.listener == null)) {
            return false;
        }
        z = this.visibleChangeListener == null;
        if (z != (detailRecommendBookItemModel.visibleChangeListener == null)) {
            return false;
        }
        if ((this.fullVisibleChangeListener == null) == (detailRecommendBookItemModel.fullVisibleChangeListener == null)) {
            return true;
        }
        return false;
    }

    public void handlePostBind(Object obj, int i) {
        DetailRecommendBookItem detailRecommendBookItem = (DetailRecommendBookItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Runs after bind has assigned the fields, so the view's bind() renders the current book,
        // recommend and sensor data.
        detailRecommendBookItem.bind();
    }

    public int hashCode() {
        // Each step multiplies by 31 and adds the next field: object fields add their hash or 0,
        // realPos adds its value, and each callback adds 1 if set. For example, a = 1 with null
        // objects, realPos 2 and no callbacks gives 31, 961, 29791, then 887563263.
        int a = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Book book2 = this.book;
        a = (a + (book2 != null ? book2.hashCode() : 0)) * 31;
        Recommend recommend2 = this.recommend;
        a = (a + (recommend2 != null ? recommend2.hashCode() : 0)) * 31;
        ItemSensorData itemSensorData = this.sensorData;
        a = (a + (itemSensorData != null ? itemSensorData.hashCode() : 0)) * 31;
        int hashCode = (((((a + this.realPos) * 31) + (this.listener != null ? 1 : 0)) * 31) + (this.visibleChangeListener != null ? 1 : 0)) * 31;
        return hashCode + (this.fullVisibleChangeListener != null ? 1 : 0);
    }

    public com.airbnb.epoxy.EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        DetailRecommendBookItem detailRecommendBookItem = (DetailRecommendBookItem) obj;
        // The view is notified first, then the base model's own visibility handling runs.
        detailRecommendBookItem.visibilityChanged();
        super.onVisibilityChanged(f, f2, i, i2, detailRecommendBookItem);
    }

    public void onVisibilityStateChanged(int i, Object obj) {
        DetailRecommendBookItem detailRecommendBookItem = (DetailRecommendBookItem) obj;
        // The raw visibility state code is passed to the view unchanged.
        detailRecommendBookItem.visibilityStateChanged(i);
        super.onVisibilityStateChanged(i, detailRecommendBookItem);
    }

    public com.airbnb.epoxy.EpoxyModel reset() {
        // After reset, addTo throws again until book, sensorData and recommend are all set anew;
        // realPos goes back to 0.
        this.requiredFlags.clear();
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

    public com.airbnb.epoxy.EpoxyModel show() {
        super.show();
        return this;
    }

    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DetailRecommendBookItem detailRecommendBookItem = (DetailRecommendBookItem) obj;
        // Same check as the post-bind hook, run before any field reaches the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public String toString() {
        StringBuilder c = new StringBuilder("DetailRecommendBookItemModel_{book_Book=");
        c.append(this.book);
        c.append(", recommend_Recommend=");
        c.append(this.recommend);
        c.append(", sensorData_ItemSensorData=");
        c.append(this.sensorData);
        c.append(", realPos_Int=");
        c.append(this.realPos);
        c.append("}");
        c.append(super.toString());
        return c.toString();
    }

    public void unbind(Object obj) {
        DetailRecommendBookItem detailRecommendBookItem = (DetailRecommendBookItem) obj;
        super.unbind(detailRecommendBookItem);
        // Clearing all three callbacks stops a recycled view from calling this model's listeners.
        // Data fields are left for the next bind to overwrite.
        detailRecommendBookItem.setListener(null);
        detailRecommendBookItem.setVisibleChangeListener(null);
        detailRecommendBookItem.setFullVisibleChangeListener(null);
    }

    /**
     * Full bind: assigns both visibility callbacks, book, sensorData, the click listener and
     * recommend, each one unconditionally, nulls included.
     */
    public void bind(DetailRecommendBookItem detailRecommendBookItem) {
        super.bind(detailRecommendBookItem);
        detailRecommendBookItem.setVisibleChangeListener(this.visibleChangeListener);
        detailRecommendBookItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        detailRecommendBookItem.book = this.book;
        detailRecommendBookItem.sensorData = this.sensorData;
        detailRecommendBookItem.setListener(this.listener);
        detailRecommendBookItem.recommend = this.recommend;
    }

    public DetailRecommendBookItemModelBuilder book(Book book2) {
        this.requiredFlags.set(0);
        onMutation();
        this.book = book2;
        return this;
    }

    public DetailRecommendBookItemModelBuilder fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> function2) {
        onMutation();
        this.fullVisibleChangeListener = function2;
        return this;
    }

    public DetailRecommendBookItemModelBuilder withTextId(CharSequence charSequence) {
        // The id text is chosen by the caller, so each recommendation cell can carry its own id,
        // unlike a fixed default id.
        super.id(charSequence);
        return this;
    }

    /**
     * When the previous model has another class, this falls back to the full bind. Otherwise each
     * value is written only if it differs: objects by equals, callbacks by null-ness. As a result,
     * swapping one non-null click callback for another leaves the old one on the view.
     */
    public void bind(Object obj, EpoxyModel epoxyModel) {
        DetailRecommendBookItem detailRecommendBookItem = (DetailRecommendBookItem) obj;
        if (!(epoxyModel instanceof DetailRecommendBookItemModel)) {
            bind(detailRecommendBookItem);
            return;
        }
        DetailRecommendBookItemModel detailRecommendBookItemModel = (DetailRecommendBookItemModel) epoxyModel;
        super.bind(detailRecommendBookItem);
        boolean z = this.visibleChangeListener == null;
        if (z != (detailRecommendBookItemModel.visibleChangeListener == null)) {
            detailRecommendBookItem.setVisibleChangeListener(this.visibleChangeListener);
        }
        z = this.fullVisibleChangeListener == null;
        if (z != (detailRecommendBookItemModel.fullVisibleChangeListener == null)) {
            detailRecommendBookItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        }
        Book book2 = this.book;
        if (book2 == null ? detailRecommendBookItemModel.book != null : !book2.equals(detailRecommendBookItemModel.book)) {
            detailRecommendBookItem.book = this.book;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData == null ? detailRecommendBookItemModel.sensorData != null : !itemSensorData.equals(detailRecommendBookItemModel.sensorData)) {
            detailRecommendBookItem.sensorData = this.sensorData;
        }
        z = this.listener == null;
        if (z != (detailRecommendBookItemModel.listener == null)) {
            detailRecommendBookItem.setListener(this.listener);
        }
        Recommend recommend2 = this.recommend;
        if (recommend2 == null ? detailRecommendBookItemModel.recommend != null : !recommend2.equals(detailRecommendBookItemModel.recommend)) {
            detailRecommendBookItem.recommend = this.recommend;
        }
        if (this.realPos != detailRecommendBookItemModel.realPos) {
            Objects.requireNonNull(detailRecommendBookItem);
        }
    }

    public com.airbnb.epoxy.EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    public com.airbnb.epoxy.EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    public com.airbnb.epoxy.EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    public com.airbnb.epoxy.EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public com.airbnb.epoxy.EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    public com.airbnb.epoxy.EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    /**
     * There is no layout resource because buildView creates the view; layout(int) below throws for
     * the same reason.
     */
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the total span count given, so the cell fills a grid row unless a span-size override
     * callback is set.
     */
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    public int getViewType() {
        return 0;
    }

    public com.airbnb.epoxy.EpoxyModel hide() {
        super.hide();
        return this;
    }

    public com.airbnb.epoxy.EpoxyModel layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public com.airbnb.epoxy.EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }
}
