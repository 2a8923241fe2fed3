/*
 * Epoxy model for one BookChannelFreeItem row, with the view built in code. A controller sets
 * book, recommend and sensorData, plus up to three optional callbacks, through chained setters
 * that record each required value in requiredFlags. addTo rejects the model if a required value
 * was never set. Binding copies the fields onto the view, and then handlePostBind calls the view's
 * own bind. Visibility state changes reach the two visibility callbacks held by the view, together
 * with its sensorData.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;
import app.framework.common.ui.home.ItemSensorData;
import app.model.Book;
import app.model.StoreRecommend;

import java.util.BitSet;

import kotlin.Unit;

/**
 * BookChannelFreeItem 的 EpoxyModel
 * @see BookChannelFreeItemModelBuilder
 */
public final class BookChannelFreeItemModel extends EpoxyModel<BookChannelFreeItem> implements GeneratedModel<Object>, BookChannelFreeItemModelBuilder {

    /**
     * 用来检查必须 setter 是否设置过了
     */
    public final BitSet requiredFlags = new BitSet(7);

    /**
     * Required. Because the setter sets its flag before assigning, passing null still counts as
     * set.
     */
    public Book book;
    public StoreRecommend recommend;
    public ItemSensorData sensorData;
    /**
     * Optional click-style callback and the two visibility callbacks. All default to null and are
     * never checked by addTo.
     */
    public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener = null;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = null;

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BookChannelFreeItem bookChannelFreeItem) {
        String tag = bookChannelFreeItem.getBook().getName();
        Integer hashCode = System.identityHashCode(bookChannelFreeItem);
        // Percentage changes reach no callback here. Only discrete state changes in
        // onVisibilityStateChanged call the listeners.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, bookChannelFreeItem);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BookChannelFreeItem bookChannelFreeItem) {
        // The callbacks are read from the view, not from this model's fields, so they reflect what
        // bind last put on the view. Each callback gets the view's sensorData. States 0 to 2 call
        // nothing.
        switch (visibilityState){
            case 0: {
                String tag = bookChannelFreeItem.getBook().getName();
                break;
            }
            case 1: {
                String tag = bookChannelFreeItem.getBook().getName();
                break;
            }
            case 2: {
                String tag = bookChannelFreeItem.getBook().getName();
                break;
            }
            case 3: {
                // State 3 reports false to the full-visibility callback.
                Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener1 = bookChannelFreeItem.getFullVisibleChangeListener();
                if(fullVisibleChangeListener1 != null){
                    fullVisibleChangeListener1.invoke(false, bookChannelFreeItem.getSensorData());
                }
                String tag = bookChannelFreeItem.getBook().getName();
                break;
            }
            case 4: {
                // State 4 reports true to the full-visibility callback.
                Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = bookChannelFreeItem.getFullVisibleChangeListener();
                if(fullVisibleChangeListener != null){
                    fullVisibleChangeListener.invoke(true, bookChannelFreeItem.getSensorData());
                }
                String tag = bookChannelFreeItem.getBook().getName();
                break;
            }
            case 5: {
                // State 5 reports true to the partial-visibility callback.
                Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = bookChannelFreeItem.getVisibleChangeListener();
                if(visibleChangeListener != null){
                    visibleChangeListener.invoke(true, bookChannelFreeItem.getSensorData());
                }
                String tag = bookChannelFreeItem.getBook().getName();
                break;
            }
            case 6: {
                // State 6 reports false to the partial-visibility callback.
                Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener1 = bookChannelFreeItem.getVisibleChangeListener();
                if(visibleChangeListener1 != null){
                    visibleChangeListener1.invoke(false, bookChannelFreeItem.getSensorData());
                }
                String tag = bookChannelFreeItem.getBook().getName();
                break;
            }
            default:
                break;
        }
        // The base call comes after the callbacks, so listeners see the event before the
        // superclass handles it.
        super.onVisibilityStateChanged(visibilityState, bookChannelFreeItem);
    }

    @Override
    public void addTo(EpoxyController epoxyController){
        super.addTo(epoxyController);

        // The model is registered and debug-validated before the required checks run. A missing
        // value therefore fails with IllegalStateException naming the first unset field, in the
        // order book, sensorData, recommend.
        addWithDebugValidation(epoxyController);
        if(!requiredFlags.get(0)){
            throw new IllegalStateException("A value is required for book");
        }
        if(!requiredFlags.get(2)){
            throw new IllegalStateException("A value is required for sensorData");
        }
        if(!requiredFlags.get(1)){
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public EpoxyModel<BookChannelFreeItem> id(long id){
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<BookChannelFreeItem> id(Number... ids){
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<BookChannelFreeItem> id(long id1, long id2){
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<BookChannelFreeItem> id(CharSequence key){
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<BookChannelFreeItem> id(CharSequence key, CharSequence... keys){
        super.id(key, keys);
        return this;
    }

    @Override
    public EpoxyModel<BookChannelFreeItem> id(CharSequence key, long id){
        super.id(key, id);
        return this;
    }

    /**
     * Same as id(CharSequence), but it returns the concrete type so the typed setters can follow
     * without a cast.
     */
    public BookChannelFreeItemModel idText(CharSequence key){
        super.id(key);
        return this;
    }

    /**
     * 用代码创建 View，不使用 layout 资源
     */
    @Override
    public View buildView(ViewGroup viewGroup) {
        // -2 is WRAP_CONTENT for both width and height.
        BookChannelFreeItem bookChannelFreeItem = new BookChannelFreeItem(viewGroup.getContext());
        bookChannelFreeItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return bookChannelFreeItem;
    }

    @Override
    public boolean shouldSaveViewState(){
        // Epoxy saves the view's state when it is unbound and restores it on the next bind of a
        // model with the same id.
        return true;
    }

    /**
     * 获取跨度 ，用于 GridLayoutManager
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount){
        // The item takes a whole row. For example, in a 3-span grid it returns 3 whatever its
        // position.
        return totalSpanCount;
    }

    @Override
    public EpoxyModel<BookChannelFreeItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback){
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public BookChannelFreeItemModel book(Book book) {
        // Each required setter first marks its flag, then calls onMutation so Epoxy can detect a
        // change made after the model was added, and only then stores the value.
        this.requiredFlags.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    public BookChannelFreeItemModel recommend(StoreRecommend recommend) {
        this.requiredFlags.set(1);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    public BookChannelFreeItemModel sensorData(ItemSensorData sensorData) {
        this.requiredFlags.set(2);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }


    public BookChannelFreeItemModel listener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener) {
        // Optional setters call onMutation but set no flag, so addTo never requires them.
        onMutation();
        this.listener = listener;
        return this;
    }


    public BookChannelFreeItemModel visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }


    public BookChannelFreeItemModel fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener) {
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }



    @Override
    public int getDefaultLayout() {
        // 不使用 layout 加载
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel<BookChannelFreeItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<BookChannelFreeItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<BookChannelFreeItem> show(boolean shouldShow) {
        super.show(shouldShow);
        return this;
    }

    @Override
    public EpoxyModel<BookChannelFreeItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<BookChannelFreeItem> reset() {
        // Clearing the flags means a reused model must have every required setter called again
        // before addTo.
        requiredFlags.clear();

        book = null;
        recommend = null;
        sensorData = null;
        listener = null;
        visibleChangeListener = null;
        fullVisibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public void unbind(BookChannelFreeItem bookChannelFreeItem) {
        super.unbind(bookChannelFreeItem);
        // Only the callbacks are cleared, so a recycled view keeps no reference to this model's
        // lambdas. Book, recommend and sensorData stay on the view until the next bind.
        bookChannelFreeItem.setListener(null);
        bookChannelFreeItem.setVisibleChangeListener(null);
        bookChannelFreeItem.setFullVisibleChangeListener(null);
    }

    @Override
    public void handlePostBind(Object object, int position){
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) object;
        // This runs after bind has copied the fields. The view's own bind() is called last so it
        // reads the new book, recommend and sensorData.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        bookChannelFreeItem.bind();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position){
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) object;
        // The check runs before binding, so a model changed after addTo fails here instead of
        // being drawn with that changed state.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int getViewType() {
        // A fixed type is returned rather than one derived from a layout, since getDefaultLayout
        // throws.
        return 0;
    }

    @Override
    public String toString() {
        return "BookChannelFreeItemModel_{" +
                "book_Book=" + book +
                ", recommend_StoreRecommend=" + recommend +
                ", sensorData_ItemSensorData=" + sensorData +
                ", realPos_Int=" + 0 +
                "}" + super.toString();
    }

    @Override
    public void bind(BookChannelFreeItem bookChannelFreeItem){
        // A full bind: every field is copied. Data fields are assigned directly, and callbacks go
        // through the view's setters.
        super.bind(bookChannelFreeItem);
        bookChannelFreeItem.setVisibleChangeListener(visibleChangeListener);
        bookChannelFreeItem.setFullVisibleChangeListener(fullVisibleChangeListener);
        bookChannelFreeItem.book = book;
        bookChannelFreeItem.sensorData = sensorData;
        bookChannelFreeItem.setListener(listener);
        bookChannelFreeItem.recommend = recommend;
    }

    @Override
    public void bind(BookChannelFreeItem bookChannelFreeItem, EpoxyModel previousModel){
        // With no previous model of this class to compare against, everything is bound.
        if(!(previousModel instanceof BookChannelFreeItemModel)){
            bind(bookChannelFreeItem);
            return;
        }
        BookChannelFreeItemModel that = (BookChannelFreeItemModel) previousModel;
        super.bind(bookChannelFreeItem);
        // Only changed values are pushed to the view. Callbacks count as changed only when one
        // side is null and the other is not, matching equals. Swapping one non-null lambda for
        // another leaves the view's earlier callback in place.
        if((visibleChangeListener == null) != (that.visibleChangeListener == null)){
            bookChannelFreeItem.setVisibleChangeListener(visibleChangeListener);
        }
        if((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)){
            bookChannelFreeItem.setFullVisibleChangeListener(fullVisibleChangeListener);
        }
        // Data fields use null-safe equals. For example, two distinct but equal Book objects leave
        // the view's book untouched.
        if(book != null ? !book.equals(that.book) : that.book != null){
            bookChannelFreeItem.book = book;
        }
        if(sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null){
            bookChannelFreeItem.sensorData = sensorData;
        }
        if((listener == null) != (that.listener == null)){
            bookChannelFreeItem.setListener(listener);
        }
        if(recommend != null ? !recommend.equals(that.recommend) : that.recommend != null){
            bookChannelFreeItem.recommend = recommend;
        }
    }



    /**
     * 判断两个 EpoxyModel 是否相同
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof BookChannelFreeItemModel)) return false;
        // super.equals compares the base model's own state, such as id, before the fields here are
        // checked.
        if(!super.equals(o)) return false;
        BookChannelFreeItemModel that = (BookChannelFreeItemModel) o;
        if(book != null ? !book.equals(that.book) : that.book != null) return false;
        if(recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) return false;
        if(sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) return false;
        // Callbacks affect equality only by presence. Two models with the same data and different
        // non-null listeners are equal, so Epoxy's diff sees no change between them.
        if((listener == null) != (that.listener == null)) return false;
        if((visibleChangeListener == null) != (that.visibleChangeListener == null)) return false;
        return (fullVisibleChangeListener == null) == (that.fullVisibleChangeListener == null);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: the data fields add their hash codes, and each callback
        // adds 1 if present or 0 if absent.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (book != null ? book.hashCode() : 0);
        result = 31 * result + (recommend != null ? recommend.hashCode() : 0);
        result = 31 * result + (sensorData != null ? sensorData.hashCode() : 0);
        result = 31 * result + 0;
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (visibleChangeListener != null ? 1 : 0);
        result = 31 * result + (fullVisibleChangeListener != null ? 1 : 0);
        return result;
    }
}
