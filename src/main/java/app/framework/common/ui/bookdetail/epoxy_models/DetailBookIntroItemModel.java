/*
 * Describes one book-intro row for an Epoxy list, backed by a DetailBookIntroItem view built in
 * code rather than inflated from a layout resource. Callers set a book and an optional listener
 * through the builder setters, each of which calls onMutation before writing. The controller then
 * calls addTo, which fails if book was never set. On bind, the book and listener are pushed into
 * the view, and handlePostBind calls bindData once those setters have run. Equality uses the
 * book's value but only whether a listener exists, and the diffing bind and hashCode follow that
 * same rule.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.Book;

public final class DetailBookIntroItemModel extends EpoxyModel<DetailBookIntroItem> implements GeneratedModel<DetailBookIntroItem>, DetailBookIntroItemModelBuilder {
    /**
     * Set through book(); pushed to the view on every full bind, and on a diffing bind only when
     * it is not equal to the previous model's book.
     */
    public Book book;
    /**
     * Bit 0 records that book() was called; addTo checks that bit and no other.
     */
    public final BitSet requiredFlags = new BitSet(3);
    /**
     * Only its nullness counts in equals, hashCode and the diffing bind, so replacing one non-null
     * listener with another is not treated as a change.
     */
    public Function1<? super Boolean, Unit> listener = null;

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController controller) {
        // The required-value check runs after the model has been added and validated, so a missing
        // book throws IllegalStateException while the controller builds its models. Calling
        // book(null) still sets the bit and passes this check.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(DetailBookIntroItem component) {
        super.bind(component);
        // Both setters run before handlePostBind, which calls bindData, so the view renders with
        // the book and listener already in place.
        component.setBook(this.book);
        component.setListener(this.listener);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public View buildView(ViewGroup parent) {
        DetailBookIntroItem detailBookIntroItem = new DetailBookIntroItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row spans the list's
        // width and sizes its height to its content.
        detailBookIntroItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return detailBookIntroItem;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return. layout(int)
        // rejects any resource for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<DetailBookIntroItem> hide() {
        super.hide();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<DetailBookIntroItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<DetailBookIntroItem> layout(int p0) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DetailBookIntroItem object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DetailBookIntroItem) object);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, DetailBookIntroItem object) {
        super.onVisibilityStateChanged(visibilityState, (DetailBookIntroItem) object);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<DetailBookIntroItem> show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int totalSpanCount, int position, int adapterTotalCount) {
        // Always claims every span, so in a grid of 3 spans the row takes all 3 and sits alone on
        // its line.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(DetailBookIntroItem object) {
        super.unbind(object);
        // Detaching the listener stops a recycled view from calling back into a model that is no
        // longer bound to it.
        object.setListener(null);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(DetailBookIntroItem holder, int position) {
        // Throws if a setter changed the model while bind was running; once that check passes,
        // bindData redraws the view from the values just set.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        holder.bindData();
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DetailBookIntroItem holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        return "DetailBookIntroItemModel_{book_Book=" + this.book + ", showMoreIntro_Boolean=" + false + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        int result = super.hashCode();
        // The fixed terms add nothing but extra factors of 31. The book's hash is then mixed in,
        // and the listener adds 1 when present and 0 when absent.
        int result2 = (((((result * 31) + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        Book book = this.book;
        return ((((result2 + (book != null ? book.hashCode() : 0)) * 31) + 0) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailBookIntroItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailBookIntroItemModel that = (DetailBookIntroItemModel) o;
        Objects.requireNonNull(that);
        Book book = this.book;
        if (book == null ? that.book != null : !book.equals(that.book)) {
            return false;
        }
        // Two models with different non-null listeners still compare equal here.
        return (this.listener == null) == (that.listener == null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<DetailBookIntroItem> id(long p0, long p1) {
        super.id(p0, p1);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<DetailBookIntroItem> id(CharSequence p0) {
        super.id(p0);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<DetailBookIntroItem> id(CharSequence p0, CharSequence[] p1) {
        super.id(p0, p1);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<DetailBookIntroItem> id(CharSequence p0, long p1) {
        super.id(p0, p1);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(DetailBookIntroItem component, EpoxyModel boundModel) {
        // If the previous model was some other type, nothing can be diffed, so every value is set,
        // exactly as in bind(component).
        if (!(boundModel instanceof DetailBookIntroItemModel)) {
            super.bind(component);
            component.setBook(this.book);
            component.setListener(this.listener);
            return;
        }
        DetailBookIntroItemModel that = (DetailBookIntroItemModel) boundModel;
        super.bind(component);
        Book book = this.book;
        // Example: the old and new models hold equal books, so setBook is skipped and the view
        // keeps what it already shows.
        if (book == null ? that.book != null : !book.equals(that.book)) {
            component.setBook(this.book);
        }
        Function1<? super Boolean, Unit> function1 = this.listener;
        // The listener is only reassigned when it flips between null and non-null. Going from
        // listener A to listener B leaves A on the view.
        if ((function1 == null) != (that.listener == null)) {
            component.setListener(function1);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<DetailBookIntroItem> id(Number[] numbers) {
        super.id(numbers);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<DetailBookIntroItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<DetailBookIntroItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0) {
        super.spanSizeOverride(p0);
        return this;
    }

    public DetailBookIntroItemModelBuilder book(Book book) {
        // The flag is set before the null-agnostic assignment, so any call, including one with
        // null, satisfies the requirement in addTo.
        this.requiredFlags.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    public DetailBookIntroItemModelBuilder listener(Function1<? super Boolean, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public DetailBookIntroItemModelBuilder spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public DetailBookIntroItemModelBuilder useDefaultId() {
        // Every model that uses this shares the same string id, so a single controller can hold
        // only one such model without giving it its own id.
        super.id("detailBookIntroItem");
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<DetailBookIntroItem> reset() {
        // Clearing the flags makes book required again for the next addTo.
        this.requiredFlags.clear();
        this.book = null;
        this.listener = null;
        super.reset();
        return this;
    }
}
