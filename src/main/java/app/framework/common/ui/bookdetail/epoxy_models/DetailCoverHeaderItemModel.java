/*
 * Describes one full-width cover header row for an Epoxy list. It holds a Book and an optional
 * no-argument click callback and pushes them into a DetailCoverHeaderItem view built in code.
 * Callers set values through the chained builder methods, which call onMutation before writing,
 * and addTo then registers the model and requires that book was set. At bind time the full or
 * diffing bind copies fields onto the view; the pre- and post-bind hooks check the model was not
 * changed after being added, and the post-bind hook then asks the view to render. unbind drops the
 * view's callback, and reset returns the fields to their starting values.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import kotlin.jvm.functions.Function0;

import android.view.View;
import android.view.ViewGroup;

import app.model.Book;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

import kotlin.Unit;

import util.HashUtil;

public final class DetailCoverHeaderItemModel extends EpoxyModel implements GeneratedModel, DetailCoverHeaderItemModelBuilder {
    public Book book;
    /**
     * Tracks which required attributes were set. Only bit 0 is used here: book() sets it even when
     * the Book passed is null, addTo checks it, and reset clears it.
     */
    public final BitSet requiredFlags = new BitSet(2);
    /**
     * Optional click callback. It stays null unless listener() is called, and bind passes null to
     * the view as-is.
     */
    public Function0<Unit> listener = null;

    /**
     * The required check runs after super.addTo and the debug validation, so a model built without
     * book() throws IllegalStateException from inside the controller's build.
     */
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    public void bind(Object obj) {
        // Fields are only assigned here; the view draws them when handlePostBind later calls its
        // bind().
        DetailCoverHeaderItem detailCoverHeaderItem = (DetailCoverHeaderItem) obj;
        super.bind(detailCoverHeaderItem);
        detailCoverHeaderItem.book = this.book;
        detailCoverHeaderItem.setListener(this.listener);
    }

    public View buildView(ViewGroup viewGroup) {
        DetailCoverHeaderItem detailCoverHeaderItem = new DetailCoverHeaderItem(viewGroup.getContext());
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so the header spans the row and
        // sizes its height to its content.
        detailCoverHeaderItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return detailCoverHeaderItem;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // super.equals compares the base model state before the fields below are checked.
        if (!(obj instanceof DetailCoverHeaderItemModel) || !super.equals(obj)) {
            return false;
        }
        DetailCoverHeaderItemModel detailCoverHeaderItemModel = (DetailCoverHeaderItemModel) obj;
        Objects.requireNonNull(detailCoverHeaderItemModel);
        Book book2 = this.book;
        if (book2 == null ? detailCoverHeaderItemModel.book != null : !book2.equals(detailCoverHeaderItemModel.book)) {
            return false;
        }
        // Listeners are compared only by whether they are null. Replacing one non-null callback
        // with another leaves the models equal and their hashes the same.
        boolean z = this.listener == null;
        if (z != (detailCoverHeaderItemModel.listener == null)) {
            return false;
        }
        return true;
    }

    public void handlePostBind(Object obj, int i) {
        DetailCoverHeaderItem detailCoverHeaderItem = (DetailCoverHeaderItem) obj;
        // This check must pass before the view's bind(), which renders from the fields that
        // bind(Object) assigned just before.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        detailCoverHeaderItem.bind();
    }

    public int hashCode() {
        // Starts from the base hash mixed through HashUtil.combine, then folds in the book hash
        // and adds 1 or 0 for the listener. For example, a = 10, a book hash of 5 and a listener
        // set give (10 + 5) * 31 + 1 = 466; int arithmetic wraps on overflow.
        int a = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Book book2 = this.book;
        int i = 0;
        int hashCode = (a + (book2 != null ? book2.hashCode() : 0)) * 31;
        if (this.listener != null) {
            i = 1;
        }
        return hashCode + i;
    }

    public com.airbnb.epoxy.EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        super.onVisibilityChanged(f, f2, i, i2, (DetailCoverHeaderItem) obj);
    }

    public void onVisibilityStateChanged(int i, Object obj) {
        super.onVisibilityStateChanged(i, (DetailCoverHeaderItem) obj);
    }

    public com.airbnb.epoxy.EpoxyModel reset() {
        // Clearing the flags means addTo throws again until book() is called on the reused model.
        this.requiredFlags.clear();
        this.book = null;
        this.listener = null;
        super.reset();
        return this;
    }

    public com.airbnb.epoxy.EpoxyModel show() {
        super.show();
        return this;
    }

    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        DetailCoverHeaderItem detailCoverHeaderItem = (DetailCoverHeaderItem) obj;
        // The cast result is not used. The check compares the model's current state with the state
        // recorded when it was added, so a builder call made in between throws with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public String toString() {
        StringBuilder c = new StringBuilder("DetailCoverHeaderItemModel_{book_Book=");
        c.append(this.book);
        c.append("}");
        c.append(super.toString());
        return c.toString();
    }

    public void unbind(Object obj) {
        DetailCoverHeaderItem detailCoverHeaderItem = (DetailCoverHeaderItem) obj;
        super.unbind(detailCoverHeaderItem);
        // Only the callback is cleared; the book reference stays on the view until the next bind
        // overwrites it.
        detailCoverHeaderItem.setListener(null);
    }

    public DetailCoverHeaderItemModelBuilder book(Book book2) {
        // Marks book as provided before storing it, even for a null Book, so addTo accepts an
        // explicit null.
        this.requiredFlags.set(0);
        onMutation();
        this.book = book2;
        return this;
    }

    public DetailCoverHeaderItemModelBuilder listener(Function0<Unit> function0) {
        onMutation();
        this.listener = function0;
        return this;
    }

    public DetailCoverHeaderItemModelBuilder withDefaultId() {
        // Every instance built this way gets the same id, so two such headers in one build would
        // share an id.
        super.id("detailCoverHeaderItem");
        return this;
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

    /**
     * Diffing bind, used when Epoxy rebinds with the previously bound model. If that model has
     * another class, every field is assigned. Otherwise only a book whose equals differs and a
     * listener whose null-ness differs are written. Example: a previous listener of null and a
     * current non-null one triggers setListener, but if both are non-null the view keeps the
     * earlier callback.
     */
    public void bind(Object obj, EpoxyModel epoxyModel) {
        DetailCoverHeaderItem detailCoverHeaderItem = (DetailCoverHeaderItem) obj;
        if (!(epoxyModel instanceof DetailCoverHeaderItemModel)) {
            super.bind(detailCoverHeaderItem);
            detailCoverHeaderItem.book = this.book;
            detailCoverHeaderItem.setListener(this.listener);
            return;
        }
        DetailCoverHeaderItemModel detailCoverHeaderItemModel = (DetailCoverHeaderItemModel) epoxyModel;
        super.bind(detailCoverHeaderItem);
        Book book2 = this.book;
        if (book2 == null ? detailCoverHeaderItemModel.book != null : !book2.equals(detailCoverHeaderItemModel.book)) {
            detailCoverHeaderItem.book = this.book;
        }
        boolean z = this.listener == null;
        if (z != (detailCoverHeaderItemModel.listener == null)) {
            detailCoverHeaderItem.setListener(this.listener);
        }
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
     * Builder-typed alias of spanSizeOverride, so chained builder calls keep the builder return
     * type.
     */
    public DetailCoverHeaderItemModelBuilder setSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * The view comes from buildView, so there is no layout resource; layout(int) below throws for
     * the same reason.
     */
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the total span count passed in, so the header takes a full grid row unless a
     * span-size override callback is set.
     */
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    /**
     * Returns 0 because no layout resource exists to serve as the view type.
     */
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
