/*
 * An Epoxy model for one recommended-book card in the library feed. It builds LibraryRecommendItem
 * views in code and holds a book, a recommend record, sensor data and three callbacks, which bind
 * copies into the view. It passes certain visibility states on to those callbacks. Each setter
 * calls onMutation, and the data setters also mark a bit in assignedFlags, which addTo checks so
 * that book, recommend and sensorData are set before the model is used. The diffing bind, equals
 * and hashCode compare data fields by value and callbacks only by whether they are null.
 */
package app.framework.common.ui.library;

import util.HashUtil;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import android.view.View;
import android.view.ViewGroup;

import app.framework.common.ui.home.ItemSensorData;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.Book;
import app.model.Recommend;

import java.util.BitSet;
import java.util.Objects;

import kotlin.Unit;

public final class LibraryRecommendItemModel extends EpoxyModel implements GeneratedModel, LibraryFeedItemBuilder {

    /**
     * Required: setBook rejects null and addTo fails if it was never set.
     */
    public Book book;

    public Recommend recommend;

    public ItemSensorData sensorData;

    /**
     * Handed to the view through setListener on bind, and cleared again on unbind.
     */
    public Function2<? super Book, ? super Recommend, Unit> listener = null;

    /**
     * Called with true and the sensor data on visibility state 5, and with false on state 6.
     */
    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;

    /**
     * Called with false on visibility state 3 and true on state 4, along with the book id and the
     * recommend id as strings.
     */
    public Function3<? super Boolean, ? super String, ? super String, Unit> fullVisibleChangeListener = null;
    /**
     * Bit 0 records book, bit 1 recommend and bit 2 sensorData. The listener setters set no bit,
     * so the listeners stay optional.
     */
    public final BitSet assignedFlags = new BitSet(7);

    /**
     * These id overloads only delegate to the superclass and return this, so calls can be chained
     * on the model.
     */
    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    /**
     * Does the same as id(CharSequence) but returns the builder interface type.
     */
    public LibraryFeedItemBuilder idFromText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the whole span count, so in a grid the card fills a full row.
        return totalSpanCount;
    }

    /**
     * onMutation runs before the field changes, so Epoxy can detect a model changed after it was
     * added to a controller.
     */
    public LibraryFeedItemBuilder setBook(Book book) {
        if (book != null) {
            this.assignedFlags.set(0);
            onMutation();
            this.book = book;
            return this;
        }
        throw new IllegalArgumentException("book cannot be null");
    }

    /**
     * Unlike setBook, this accepts null and still counts the field as set.
     */
    public LibraryFeedItemBuilder setRecommend(Recommend recommend) {
        this.assignedFlags.set(1);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    public LibraryFeedItemBuilder setSensorData(ItemSensorData itemSensorData) {
        this.assignedFlags.set(2);
        onMutation();
        this.sensorData = itemSensorData;
        return this;
    }

    public LibraryFeedItemBuilder setListener(Function2 listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public LibraryFeedItemBuilder setVisibleChangeListener(Function2 visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    public LibraryFeedItemBuilder setFullVisibleChangeListener(Function3 fullVisibleChangeListener) {
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }

    /**
     * The debug validation runs first, and then the first missing field is reported in the order
     * book, sensorData, recommend.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        } else if (!this.assignedFlags.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        } else if (!this.assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        LibraryRecommendItem libraryRecommendItem = new LibraryRecommendItem(viewGroup.getContext());
        // Both dimensions are -2, which is WRAP_CONTENT in ViewGroup.LayoutParams.
        libraryRecommendItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return libraryRecommendItem;
    }

    @Override
    public void bind(Object obj) {
        bind((LibraryRecommendItem) obj);
    }

    /**
     * Callbacks go through the view's setters, while the data fields are written straight into the
     * view's public fields.
     */
    public void bind(LibraryRecommendItem libraryRecommendItem) {
        super.bind(libraryRecommendItem);
        libraryRecommendItem.setVisibleChangeListener(this.visibleChangeListener);
        libraryRecommendItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        libraryRecommendItem.book = this.book;
        libraryRecommendItem.sensorData = this.sensorData;
        libraryRecommendItem.setListener(this.listener);
        libraryRecommendItem.recommend = this.recommend;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        LibraryRecommendItem libraryRecommendItem = (LibraryRecommendItem) obj;
        // The position is only used for Epoxy's error if the model's state changed after it was
        // added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        LibraryRecommendItem libraryRecommendItem = (LibraryRecommendItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // bindBook runs only after bind has set every field, so the view renders from a complete
        // state.
        libraryRecommendItem.bindBook();
    }

    @Override
    public int getDefaultLayout() {
        // The view comes from buildView, so there is never a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public EpoxyModel reset() {
        // Clearing the flags means a reused model must have book, recommend and sensorData set
        // again before addTo.
        this.assignedFlags.clear();
        this.book = null;
        this.recommend = null;
        this.sensorData = null;
        this.listener = null;
        this.visibleChangeListener = null;
        this.fullVisibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public void unbind(Object obj) {
        LibraryRecommendItem libraryRecommendItem = (LibraryRecommendItem) obj;
        // Only the callbacks are cleared, so a recycled view stops calling into this model while
        // its data fields stay in place.
        super.unbind(libraryRecommendItem);
        libraryRecommendItem.setListener(null);
        libraryRecommendItem.setVisibleChangeListener(null);
        libraryRecommendItem.setFullVisibleChangeListener(null);
    }

    @Override
    public int getViewType() {
        // Every instance reports view type 0.
        return 0;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        LibraryRecommendItem libraryRecommendItem = (LibraryRecommendItem) obj;
        String name = libraryRecommendItem.getBook().getName();
        System.identityHashCode(libraryRecommendItem);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, libraryRecommendItem);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object obj) {
        // States 3 to 6 forward to the callbacks stored on the view. The other states only pass
        // the event on to the superclass.
        LibraryRecommendItem libraryRecommendItem = (LibraryRecommendItem) obj;
        Objects.requireNonNull(libraryRecommendItem);
        if (visibilityState == 0) {
            String name = libraryRecommendItem.getBook().getName();
        } else if (visibilityState == 1) {
            String name = libraryRecommendItem.getBook().getName();
        } else if (visibilityState == 2) {
            String name = libraryRecommendItem.getBook().getName();
        } else if (visibilityState == 3) {
            Function3 itemClickFunction = libraryRecommendItem.getFullVisibleChangeListener();
            if (itemClickFunction != null) {
                // The ids are sent as decimal strings, matching the String parameters of the
                // three-argument callback.
                itemClickFunction.invoke(false, String.valueOf(libraryRecommendItem.getBook().getId()), String.valueOf(libraryRecommendItem.getRecommend().getId()));
            }
            String name = libraryRecommendItem.getBook().getName();
        } else if (visibilityState == 4) {
            Function3 fullVisibleFunction = libraryRecommendItem.getFullVisibleChangeListener();
            if (fullVisibleFunction != null) {
                fullVisibleFunction.invoke(true, String.valueOf(libraryRecommendItem.getBook().getId()), String.valueOf(libraryRecommendItem.getRecommend().getId()));
            }
            String name = libraryRecommendItem.getBook().getName();
        } else if (visibilityState == 5) {
            Function2 visibleFunction = libraryRecommendItem.getVisibleChangeListener();
            if (visibleFunction != null) {
                // The visible flag is paired with the view's sensor data rather than with ids.
                visibleFunction.invoke(true, libraryRecommendItem.getSensorData());
            }
            String name = libraryRecommendItem.getBook().getName();
            int bookId = libraryRecommendItem.getBook().getId();
        } else if (visibilityState == 6) {
            Function2 detachedFunction = libraryRecommendItem.getVisibleChangeListener();
            if (detachedFunction != null) {
                detachedFunction.invoke(false, libraryRecommendItem.getSensorData());
            }
            String name = libraryRecommendItem.getBook().getName();
        }
        super.onVisibilityStateChanged(visibilityState, libraryRecommendItem);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LibraryRecommendItemModel_{book_Book=");
        builder.append(this.book);
        builder.append(", recommend_Recommend=");
        builder.append(this.recommend);
        builder.append(", sensorData_ItemSensorData=");
        builder.append(this.sensorData);
        builder.append(", realPos_Int=");
        // The realPos entry always prints 0.
        builder.append(0);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public void bind(Object obj, EpoxyModel epoxyModel) {
        LibraryRecommendItem libraryRecommendItem = (LibraryRecommendItem) obj;
        if (!(epoxyModel instanceof LibraryRecommendItemModel)) {
            bind(libraryRecommendItem);
            return;
        }
        LibraryRecommendItemModel libraryRecommendItemModel = (LibraryRecommendItemModel) epoxyModel;
        super.bind(libraryRecommendItem);
        if ((this.visibleChangeListener == null) != (libraryRecommendItemModel.visibleChangeListener == null)) {
            libraryRecommendItem.setVisibleChangeListener(this.visibleChangeListener);
        }
        if ((this.fullVisibleChangeListener == null) != (libraryRecommendItemModel.fullVisibleChangeListener == null)) {
            libraryRecommendItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        }
        Book thisBook = this.book;
        if (thisBook != null ? !thisBook.equals(libraryRecommendItemModel.book) : libraryRecommendItemModel.book != null) {
            libraryRecommendItem.book = this.book;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData != null ? !itemSensorData.equals(libraryRecommendItemModel.sensorData) : libraryRecommendItemModel.sensorData != null) {
            libraryRecommendItem.sensorData = this.sensorData;
        }
        if ((this.listener == null) != (libraryRecommendItemModel.listener == null)) {
            libraryRecommendItem.setListener(this.listener);
        }
        Recommend thisRecommend = this.recommend;
        if (thisRecommend != null ? !thisRecommend.equals(libraryRecommendItemModel.recommend) : libraryRecommendItemModel.recommend != null) {
            libraryRecommendItem.recommend = this.recommend;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryRecommendItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LibraryRecommendItemModel libraryRecommendItemModel = (LibraryRecommendItemModel) obj;
        Objects.requireNonNull(libraryRecommendItemModel);
        Book thisBook = this.book;
        if (thisBook == null ? libraryRecommendItemModel.book != null : !thisBook.equals(libraryRecommendItemModel.book)) {
            return false;
        }
        Recommend thisRecommend = this.recommend;
        if (thisRecommend == null ? libraryRecommendItemModel.recommend != null : !thisRecommend.equals(libraryRecommendItemModel.recommend)) {
            return false;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData == null ? libraryRecommendItemModel.sensorData != null : !itemSensorData.equals(libraryRecommendItemModel.sensorData)) {
            return false;
        }
        if ((this.listener == null) != (libraryRecommendItemModel.listener == null) || (this.visibleChangeListener == null) != (libraryRecommendItemModel.visibleChangeListener == null) || (this.fullVisibleChangeListener == null) != (libraryRecommendItemModel.fullVisibleChangeListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each later field is added and then multiplied by 31, and callbacks add only 1 or 0, so
        // models that are equal under equals hash the same.
        int hash = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Book thisBook = this.book;
        int result = (hash + (thisBook != null ? thisBook.hashCode() : 0)) * 31;
        Recommend thisRecommend = this.recommend;
        result = (result + (thisRecommend != null ? thisRecommend.hashCode() : 0)) * 31;
        ItemSensorData itemSensorData = this.sensorData;
        return ((((result + (itemSensorData != null ? itemSensorData.hashCode() : 0)) * 31 + 0) * 31 + (this.listener != null ? 1 : 0)) * 31 + (this.visibleChangeListener != null ? 1 : 0)) * 31 + (this.fullVisibleChangeListener != null ? 1 : 0);
    }
}
