/*
 * Builds and binds an Epoxy list item for a ranking title, where the item view is created in code
 * rather than inflated from a layout. Callers set a required RankingTitle and an optional click
 * listener through the builder setters, then add the model to a controller; addTo rejects a model
 * whose title was never set. On bind the values are copied onto the view, and the view's bindView
 * runs in the post-bind hook, so it sees both values together. The diffing bind overload, equals
 * and hashCode all treat the listener only by whether it is present, so one non-null listener
 * replacing another does not count as a change.
 */
package app.framework.common.ui.ranking.epoxy_models;

import util.HashUtil;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.view.ViewGroup;

import app.model.RankingTitle;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

import kotlin.Unit;

public final class BookRankingTitleItemModel extends EpoxyModel implements GeneratedModel, BookRankingTitleItemModelBuilder {
    /**
     * Bit 0 records that setRankingTitle was called, even with null; only that bit is read here.
     */
    public final BitSet assignedFlags;
    public Function1<? super View, Unit> listener;
    public RankingTitle rankingTitle;

    public BookRankingTitleItemModel() {
        this.assignedFlags = new BitSet(2);
        this.listener = null;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // Fails when setRankingTitle was never called since construction or the last reset.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for rankingTitle");
        }
    }

    @Override
    public void bind(Object obj) {
        BookRankingTitleItem bookRankingTitleItem = (BookRankingTitleItem) obj;
        super.bind(bookRankingTitleItem);
        bookRankingTitleItem.setListener(this.listener);
        // The title goes straight into the field without redrawing; the view reads it later, when
        // handlePostBind calls bindView.
        bookRankingTitleItem.rankingTitle = this.rankingTitle;
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        BookRankingTitleItem bookRankingTitleItem = new BookRankingTitleItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full parent width, with height taken from
        // the content.
        bookRankingTitleItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookRankingTitleItem;
    }

    @Override
    public int getDefaultLayout() {
        // There is no layout resource, because buildView creates the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public int getSpanSize(int i, int i2, int i3) {
        // Epoxy passes the total span count first, so returning it makes the title span the full
        // row in a grid.
        return i;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        super.onVisibilityChanged(f, f2, i, i2, (BookRankingTitleItem) obj);
    }

    public void onVisibilityStateChanged(int i, Object obj) {
        super.onVisibilityStateChanged(i, (BookRankingTitleItem) obj);
    }

    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    public EpoxyModel layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public String toString() {
        return "BookRankingTitleItemModel_{rankingTitle_RankingTitle=" + this.rankingTitle + "}" + super.toString();
    }

    @Override
    public void unbind(Object obj) {
        BookRankingTitleItem bookRankingTitleItem = (BookRankingTitleItem) obj;
        super.unbind(bookRankingTitleItem);
        // Drops the listener so a recycled view keeps no callback from the model it was last bound
        // to.
        bookRankingTitleItem.setListener(null);
    }

    public EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public EpoxyModel reset() {
        // Clearing the flags means addTo will throw again until a new title is set.
        this.assignedFlags.clear();
        this.rankingTitle = null;
        this.listener = null;
        super.reset();
        return this;
    }

    public EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    public EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    public EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    public EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    public final BookRankingTitleItemModelBuilder setListener(Function1 listener) {
        // onMutation comes before the assignment so Epoxy can detect a change to a model that is
        // already in a controller.
        onMutation();
        this.listener = listener;
        return this;
    }

    public final BookRankingTitleItemModelBuilder setRankingTitle(RankingTitle rankingTitle) {
        this.assignedFlags.set(0);
        onMutation();
        this.rankingTitle = rankingTitle;
        return this;
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        BookRankingTitleItem bookRankingTitleItem = (BookRankingTitleItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Runs after bind has copied both values, so the view draws with the current title and
        // listener.
        bookRankingTitleItem.bindView();
    }

    public final BookRankingTitleItemModelBuilder useDefaultId() {
        // A fixed string id; two models that both use it in one controller share the same id.
        super.id("bookRankingTitleItem");
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        BookRankingTitleItem bookRankingTitleItem = (BookRankingTitleItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public void bind(Object obj, EpoxyModel epoxyModel) {
        BookRankingTitleItem bookRankingTitleItem = (BookRankingTitleItem) obj;
        // Without a previous model of this type there is nothing to diff against, so every value
        // is set as in bind(Object).
        if (!(epoxyModel instanceof BookRankingTitleItemModel)) {
            super.bind(bookRankingTitleItem);
            bookRankingTitleItem.setListener(this.listener);
            bookRankingTitleItem.rankingTitle = this.rankingTitle;
            return;
        }
        BookRankingTitleItemModel other = (BookRankingTitleItemModel) epoxyModel;
        super.bind(bookRankingTitleItem);
        Function1<? super View, Unit> currentListener = this.listener;
        Function1<? super View, Unit> previousListener = other.listener;
        // Pushes the listener only when its presence changes, e.g. null to non-null; a new
        // non-null listener replacing another is not applied.
        if ((currentListener == null) != (previousListener == null)) {
            bookRankingTitleItem.setListener(currentListener);
        }
        RankingTitle currentTitle = this.rankingTitle;
        RankingTitle previousTitle = other.rankingTitle;
        // A title equal to the previous one is skipped; a null title replacing a non-null one is
        // still written, so the old title is cleared.
        if (currentTitle != null) {
            if (!currentTitle.equals(previousTitle)) {
                bookRankingTitleItem.rankingTitle = this.rankingTitle;
            }
        } else if (previousTitle != null) {
            bookRankingTitleItem.rankingTitle = this.rankingTitle;
        }
    }

    public int hashCode() {
        int hashCode = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        RankingTitle rankingTitle = this.rankingTitle;
        // The title's hash is added and the sum multiplied by 31, then the listener adds 1 if
        // present and 0 if not, matching equals.
        return ((hashCode + (rankingTitle != null ? rankingTitle.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookRankingTitleItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookRankingTitleItemModel other = (BookRankingTitleItemModel) obj;
        Objects.requireNonNull(other);
        RankingTitle rankingTitle = this.rankingTitle;
        if (rankingTitle == null ? other.rankingTitle != null : !rankingTitle.equals(other.rankingTitle)) {
            return false;
        }
        // Listeners compare by presence only, in line with hashCode and the diffing bind.
        if ((this.listener == null) != (other.listener == null)) {
            return false;
        }
        return true;
    }
}
