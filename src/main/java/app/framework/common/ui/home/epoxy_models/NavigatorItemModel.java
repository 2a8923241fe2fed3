/*
 * Epoxy model for a row of store navigation entries. It carries a list of StoreNavigation that
 * cannot be null and an optional callback that takes one entry, and it hands both to a
 * NavigatorItem view built in code. storeNavigation must be set before addTo, which throws
 * otherwise. Binding copies the list and the callback to the view, or only what changed on a
 * partial bind, and handlePostBind then calls the view's bind; unbind clears the callback and
 * calls the view's unbind. The view's state is saved across recycling, and navigationItem gives
 * the model a fixed id.
 */
package app.framework.common.ui.home.epoxy_models;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function1;
import app.model.StoreNavigation;
import kotlin.Unit;
import util.HashUtil;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

public final class NavigatorItemModel extends EpoxyModel implements GeneratedModel, HomeEpoxyModelMarker {
    /**
     * Only bit 0, which stands for storeNavigation, is ever set or checked.
     */
    public final BitSet assignedAttributes = new BitSet(2);
    public Function1<? super StoreNavigation, Unit> listener = null;
    public List<StoreNavigation> storeNavigation;

    public final NavigatorItemModel listener(Function1<? super StoreNavigation, Unit> function1) {
        onMutation();
        this.listener = function1;
        return this;
    }

    /**
     * Null is rejected before the bit or the field changes, so an assigned list is never null.
     */
    public final NavigatorItemModel storeNavigation(List<StoreNavigation> list) {
        if (list != null) {
            this.assignedAttributes.set(0);
            onMutation();
            this.storeNavigation = list;
            return this;
        }
        throw new IllegalArgumentException("storeNavigation cannot be null");
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // After base registration and debug validation, the model is refused unless
        // storeNavigation was set; reset clears that bit again.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for storeNavigation");
        }
    }

    @Override
    public void bind(Object obj) {
        NavigatorItem navigatorItem = (NavigatorItem) obj;
        super.bind(navigatorItem);
        navigatorItem.storeNavigation = this.storeNavigation;
        navigatorItem.setListener(this.listener);
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        // Throws at once if the parent yields no context, before any view is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        NavigatorItem navigatorItem = new NavigatorItem(context, null);
        navigatorItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return navigatorItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NavigatorItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        NavigatorItemModel navigatorItemModel = (NavigatorItemModel) obj;
        Objects.requireNonNull(navigatorItemModel);
        List<StoreNavigation> list = this.storeNavigation;
        if (list != null ? !list.equals(navigatorItemModel.storeNavigation) : navigatorItemModel.storeNavigation != null) {
            return false;
        }
        return (this.listener == null) == (navigatorItemModel.listener == null);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        NavigatorItem navigatorItem = (NavigatorItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        navigatorItem.bind();
    }

    @Override
    public int hashCode() {
        int combineHashes = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        List<StoreNavigation> list = this.storeNavigation;
        return ((combineHashes + (list != null ? list.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        super.onVisibilityChanged(f, f2, i, i2, (NavigatorItem) obj);
    }

    @Override
    public void onVisibilityStateChanged(int i, Object obj) {
        super.onVisibilityStateChanged(i, (NavigatorItem) obj);
    }

    @Override
    public EpoxyModel reset() {
        this.assignedAttributes.clear();
        this.storeNavigation = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NavigatorItemModel_{storeNavigation_List=");
        sb.append(this.storeNavigation);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public void unbind(Object obj) {
        NavigatorItem navigatorItem = (NavigatorItem) obj;
        // Detaches the callback first, then calls the view's own unbind; the list itself stays on
        // the view.
        super.unbind(navigatorItem);
        navigatorItem.setListener((Function1) null);
        navigatorItem.unbind();
    }

    @Override
    public EpoxyModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void bind(Object obj, EpoxyModel epoxyModel) {
        NavigatorItem navigatorItem = (NavigatorItem) obj;
        if (!(epoxyModel instanceof NavigatorItemModel)) {
            super.bind(navigatorItem);
            navigatorItem.storeNavigation = this.storeNavigation;
            navigatorItem.setListener(this.listener);
            return;
        }
        NavigatorItemModel navigatorItemModel = (NavigatorItemModel) epoxyModel;
        super.bind(navigatorItem);
        List<StoreNavigation> list = this.storeNavigation;
        // Example: an old list and a new list with the same three equal entries leave the view's
        // list untouched, so the view keeps the old list instance.
        if (list != null ? !list.equals(navigatorItemModel.storeNavigation) : navigatorItemModel.storeNavigation != null) {
            navigatorItem.storeNavigation = this.storeNavigation;
        }
        Function1<? super StoreNavigation, Unit> currentListener = this.listener;
        if ((currentListener == null) != (navigatorItemModel.listener == null)) {
            navigatorItem.setListener(currentListener);
        }
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    /**
     * Fixed string id, so every rebuild gives this row the same identity and Epoxy diffs it as the
     * same item.
     */
    public final NavigatorItemModel navigationItem() {
        super.id("navigationItem");
        return this;
    }

    public final NavigatorItemModel spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        return i;
    }
}
