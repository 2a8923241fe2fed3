/*
 * Describes one list item that builds a RecommendDialogSixItem view in code and copies onto it a
 * book, its recommendation, tracking data, a title, an in-library flag and three callbacks.
 * Chained setters store each value and call onMutation; book, recommend, sensorData and title also
 * set a bit in setFlags, and addTo refuses the model until those four bits are set. Rebinding
 * against a previous model of this type pushes only the fields that differ. After binding, the
 * view's own bind() runs, and unbinding clears the callbacks. Visibility events are routed to the
 * view's visibility callbacks.
 */
package app.framework.common.ui.library.dialog;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import util.HashUtil;

import android.view.View;
import android.view.ViewGroup;

import app.framework.common.ui.home.ItemSensorData;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.Book;
import app.model.Recommend;

import java.util.BitSet;
import java.util.Objects;

import kotlin.Unit;

/**
 * A concrete {@link com.airbnb.epoxy.EpoxyModel} that will build and hydrate an instance of
 * {@link RecommendDialogSixItem}.
 */
public final class RecommendDialogSixItemModel extends EpoxyModel<RecommendDialogSixItem>
        implements GeneratedModel<RecommendDialogSixItem>, RecommendDialogSixItemModelBuilder {
    /**
     * Bits 0, 1, 2 and 4 record that book, recommend, sensorData and title were set. reset clears
     * all of them.
     */
    public final BitSet setFlags = new BitSet(8);
    public Book book;
    public Recommend recommend;
    public ItemSensorData sensorData;
    public boolean inLib = false;
    public String title;

    /**
     * Callbacks count in equals, hashCode and the diffing bind only as null or non-null. Replacing
     * one non-null lambda with another is therefore not a change and is not re-applied to a reused
     * view.
     */
    public Function4<? super View, ? super Book, ? super Recommend, ? super ItemSensorData,Unit> listener = null;
    public Function2<? super Boolean,? super ItemSensorData,Unit> visibleChangeListener = null;
    public Function3<? super Boolean,? super String,? super String,Unit> fullVisibleChangeListener = null;

    public RecommendDialogSixItemModel() {
        super();
    }

    /**
     * Creates the view in code with full width and content-wrapped height, which is why layout()
     * and getDefaultLayout() throw.
     */
    @Override
    public View buildView(ViewGroup parent) {
        RecommendDialogSixItem v = new RecommendDialogSixItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.MATCH_PARENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Base registration and debug validation run first. Then the required fields are checked in
     * the order book, sensorData, recommend, title, so a model with none of them set fails with
     * the message about book.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!setFlags.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!setFlags.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }
        if (!setFlags.get(4)) {
            throw new IllegalStateException("A value is required for title");
        }
    }

    /**
     * Full bind copies every field onto the view. The title goes through the Kotlin non-null check
     * again, so binding a model whose title was never set throws instead of storing null.
     */
    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public void bind(final RecommendDialogSixItem view) {
        super.bind(view);

        view.setVisibleChangeListener(visibleChangeListener);
        view.setFullVisibleChangeListener(fullVisibleChangeListener);
        view.book = book;
        view.sensorData = sensorData;
        view.setInLib(inLib);
        view.setListener(listener);
        view.recommend = recommend;
        String value$java_lang_String$title = this.title;
        Intrinsics.checkNotNullParameter(value$java_lang_String$title, "title");
        view.title = value$java_lang_String$title;
    }

    /**
     * If the previous model is of another type, this falls back to a full bind. Otherwise each
     * data field is written only when it differs by equals, and each callback only when its
     * null-ness changed. Example: with the same book and inLib changing from false to true, only
     * setInLib(true) is called.
     */
    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public void bind(final RecommendDialogSixItem view, EpoxyModel previousModel) {
        if (!(previousModel instanceof RecommendDialogSixItemModel)) {
            bind(view);
            return;
        }
        RecommendDialogSixItemModel that = (RecommendDialogSixItemModel) previousModel;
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
        if (inLib != that.inLib) {
            view.setInLib(inLib);
        }
        if ((listener == null) != (that.listener == null)) {
            view.setListener(listener);
        }
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
            view.recommend = recommend;
        }
        String value$java_lang_String$title = this.title;
        String value$java_lang_String$titleOther = that.title;
        if (value$java_lang_String$title != null ? !value$java_lang_String$title.equals(value$java_lang_String$titleOther) : value$java_lang_String$titleOther != null) {
            String value$java_lang_String$title1 = this.title;
            Objects.requireNonNull(view);
            Intrinsics.checkNotNullParameter(value$java_lang_String$title1, "title");
            view.title = value$java_lang_String$title1;
        }
    }

    /**
     * Throws if the model's state no longer matches what was recorded when it was added to the
     * controller. The onMutation call in each setter is what ties setter calls to this check.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final RecommendDialogSixItem object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Repeats the check to catch changes made during bind. Only after it passes does the view's
     * own bind() run, so the view sees every field already assigned.
     */
    @Override
    public void handlePostBind(final RecommendDialogSixItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.bind();
    }

    /**
     * Drops all three callbacks so a recycled view cannot call handlers belonging to the model it
     * last showed. Data fields stay on the view until the next bind overwrites them.
     */
    @Override
    public void unbind(RecommendDialogSixItem object) {
        super.unbind(object);
        object.setListener(null);
        object.setVisibleChangeListener(null);
        object.setFullVisibleChangeListener(null);
    }

    /**
     * States 3 and 4 call the full-visibility callback with false and true, plus the book and
     * recommend ids as strings. States 5 and 6 call the visibility callback with true and false,
     * plus the sensor data. States 0 to 2 and any others trigger no callback. Every listed state
     * reads view.getBook(), so the view must hold a book.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onVisibilityStateChanged(int visibilityState, RecommendDialogSixItem view) {
        // Full impressions go to the full-visibility listener, partial ones to the visibility listener
        switch (visibilityState) {
            case 0: {
                String bookName = view.getBook().getName();
                break;
            }
            case 1: {
                String bookName = view.getBook().getName();
                break;
            }
            case 2: {
                String bookName = view.getBook().getName();
                break;
            }
            case 3: {
                Function3 fullListener = view.getFullVisibleChangeListener();
                if (fullListener != null) {
                    // Ids are passed as text through String.valueOf; for example, a book id of 42
                    // arrives as "42".
                    fullListener.invoke(Boolean.FALSE, String.valueOf(view.getBook().getId()),
                            String.valueOf(view.getRecommend().getId()));
                }
                String bookName = view.getBook().getName();
                break;
            }
            case 4: {
                Function3 fullListener = view.getFullVisibleChangeListener();
                if (fullListener != null) {
                    fullListener.invoke(Boolean.TRUE, String.valueOf(view.getBook().getId()),
                            String.valueOf(view.getRecommend().getId()));
                }
                String bookName = view.getBook().getName();
                break;
            }
            case 5: {
                Function2 visibleListener = view.getVisibleChangeListener();
                if (visibleListener != null) {
                    visibleListener.invoke(Boolean.TRUE, view.getSensorData());
                }
                String bookName = view.getBook().getName();
                int bookId = view.getBook().getId();
                break;
            }
            case 6: {
                Function2 visibleListener = view.getVisibleChangeListener();
                if (visibleListener != null) {
                    visibleListener.invoke(Boolean.FALSE, view.getSensorData());
                }
                String bookName = view.getBook().getName();
                break;
            }
            default:
                break;
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Passes the visibility percentages and pixel sizes straight to the superclass. The view must
     * already hold a book, because its name is read first.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RecommendDialogSixItem view) {
        String bookName = view.getBook().getName();
        System.identityHashCode(view);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * inLib and the three callbacks are optional and set no flag. They still call onMutation so
     * that changes made after adding the model are detected.
     */
    public RecommendDialogSixItemModelBuilder inLib(boolean inLib) {
        onMutation();
        this.inLib = inLib;
        return this;
    }

    public RecommendDialogSixItemModelBuilder listener(Function4<? super View, ? super Book, ? super Recommend, ? super ItemSensorData, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public RecommendDialogSixItemModelBuilder visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    public RecommendDialogSixItemModelBuilder fullVisibleChangeListener(Function3<? super Boolean, ? super String, ? super String, Unit> fullVisibleChangeListener) {
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }

    /**
     * Required setters mark their bit before the mutation check. Null is accepted here, so
     * book(null) still satisfies addTo.
     */
    public RecommendDialogSixItemModelBuilder book(Book book) {
        setFlags.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    public RecommendDialogSixItemModelBuilder recommend(Recommend recommend) {
        setFlags.set(1);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    public RecommendDialogSixItemModelBuilder sensorData(ItemSensorData sensorData) {
        setFlags.set(2);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    /**
     * Title is the only required field that rejects null when it is set. It throws before any flag
     * or field changes.
     */
    public RecommendDialogSixItemModelBuilder title(String title) {
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }

        setFlags.set(4);
        onMutation();
        this.title = title;
        return this;
    }

    /**
     * Sets the id like id(CharSequence) but returns the builder type, so it chains with the other
     * builder setters.
     */
    public RecommendDialogSixItemModelBuilder withId(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * The id overloads only narrow the return type for chaining. The id itself is computed by
     * EpoxyModel.
     */
    @Override
    public EpoxyModel<RecommendDialogSixItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<RecommendDialogSixItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<RecommendDialogSixItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<RecommendDialogSixItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<RecommendDialogSixItem> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<RecommendDialogSixItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * The view is built by buildView, not inflated from a resource, so a layout id cannot be used.
     */
    @Override
    public EpoxyModel<RecommendDialogSixItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<RecommendDialogSixItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<RecommendDialogSixItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<RecommendDialogSixItem> hide() {
        super.hide();
        return this;
    }

    /**
     * Returns every field to its initial value and clears setFlags. After reset, addTo fails again
     * until all four required values are supplied anew.
     */
    @Override
    public EpoxyModel<RecommendDialogSixItem> reset() {
        setFlags.clear();
        book = null;

        recommend = null;

        sensorData = null;

        inLib = false;

        title = null;

        listener = null;

        visibleChangeListener = null;

        fullVisibleChangeListener = null;

        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<RecommendDialogSixItem> spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Always fills the whole row of a grid; for example, with 3 spans in total it returns 3.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Every instance reports the fixed view type 0 rather than one derived from a layout resource,
     * so all instances share one view type.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Data fields compare by equals and callbacks only by whether they are null, matching how the
     * diffing bind decides what to re-apply.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecommendDialogSixItemModel)) return false;
        if (!super.equals(o)) return false;
        RecommendDialogSixItemModel that = (RecommendDialogSixItemModel) o;
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
            return false;
        }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            return false;
        }
        if (inLib != that.inLib) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            return false;
        }
        if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash passed through HashUtil.combine, then folds in each
        // field with a multiplier of 31. Booleans and callbacks contribute 1 or 0; for example,
        // inLib true adds 1 before the next multiply.
        int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (book != null ? book.hashCode() : 0);
        result = 31 * result + (recommend != null ? recommend.hashCode() : 0);
        result = 31 * result + (sensorData != null ? sensorData.hashCode() : 0);
        result = 31 * result + (inLib ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (visibleChangeListener != null ? 1 : 0);
        result = 31 * result + (fullVisibleChangeListener != null ? 1 : 0);
        return result;
    }

    /**
     * Lists the data fields and the superclass description, but not the callbacks.
     */
    @Override
    public String toString() {
        return "RecommendDialogSixItemModel_{" +
                "book_Book=" + book +
                ", recommend_Recommend=" + recommend +
                ", sensorData_ItemSensorData=" + sensorData +
                ", inLib_Boolean=" + inLib +
                ", title_String=" + title +
                "}" + super.toString();
    }

    /**
     * Throws for the same reason as layout(): this model has no layout resource to report.
     */
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

}
