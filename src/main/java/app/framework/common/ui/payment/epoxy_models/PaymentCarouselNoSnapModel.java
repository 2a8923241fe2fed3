/*
 * Describes one full-width Epoxy row holding a nested list of child models, and pushes its
 * settings onto a PaymentCarouselNoSnap view that is built in code. Callers chain setModels, which
 * is required, plus optional itemDecoration and setDefaultPaddingDp, then add the model to an
 * EpoxyController, where addTo rejects a model that has no setModels. bind copies padding,
 * children and decoration to the view, while the two-argument bind copies only what differs from
 * the previously bound model. handlePostBind then re-attaches the decoration, and unbind detaches
 * the decoration and children. The BitSet records which setters ran and which padding branch bind
 * takes.
 */
package app.framework.common.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

/**
 * Epoxy model that builds a {@link PaymentCarouselNoSnap} in code instead of from a layout.
 */
public final class PaymentCarouselNoSnapModel extends EpoxyModel<PaymentCarouselNoSnap> implements GeneratedModel<PaymentCarouselNoSnap>, PaymentCarouselNoSnapModelBuilder {
  /**
   * Bit 7 marks setModels and bit 5 the dp padding option; bits 4 and 6 select the resource or
   * null padding branch in bind, and bits 2 and 3 select the item-count branch.
   */
  public final BitSet setFlags = new BitSet(8);
  public RecyclerView.ItemDecoration itemDecoration_ItemDecoration = null;
  /**
   * Stays at -1 until setDefaultPaddingDp sets it to 0; bind passes it to setPaddingDp whenever
   * neither bit 4 nor bit 6 is set, so the view gets -1 by default.
   */
  public int paddingDp_Int = -1;
  /**
   * Required; compared with equals, so a new list with equal elements does not rebind the
   * children.
   */
  public List<? extends EpoxyModel<?>> models_List;

  @Override
  public View buildView(ViewGroup parent) {
    PaymentCarouselNoSnap view = new PaymentCarouselNoSnap(parent.getContext());
    // Width fills the parent and height wraps content; MarginLayoutParams lets the parent apply
    // margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void handlePostBind(PaymentCarouselNoSnap object, int position) {
    // Throws if this model's state changed while binding, because Epoxy diffs on that state.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // The count is read once because each removal at index 0 shifts the rest down; after the loop
    // no decoration remains, so re-adding the stored one cannot stack duplicates across rebinds.
    int itemDecorationCount = object.getItemDecorationCount();
    for (int i = 0; i < itemDecorationCount; i++) {
      object.removeItemDecorationAt(0);
    }
    RecyclerView.ItemDecoration itemDecoration = object.getItemDecoration();
    if (itemDecoration != null) {
      object.addItemDecoration(itemDecoration);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, PaymentCarouselNoSnap object, int position) {
    // Fails fast if a setter ran after the model was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel<PaymentCarouselNoSnap> reset() {
    // Returns every field to its declared default so the instance can be reused; -1 padding
    // matches the initializer.
    setFlags.clear();
    itemDecoration_ItemDecoration = null;
    paddingDp_Int = -1;
    models_List = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel<PaymentCarouselNoSnap> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<PaymentCarouselNoSnap> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<PaymentCarouselNoSnap> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<PaymentCarouselNoSnap> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<PaymentCarouselNoSnap> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel<PaymentCarouselNoSnap> id(Number... _epoxyIdHash) {
    super.id(_epoxyIdHash);
    return this;
  }

  @Override
  public EpoxyModel<PaymentCarouselNoSnap> layout(int id) {
    // Views come from buildView, so any layout id is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyModel<PaymentCarouselNoSnap> spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public EpoxyModel<PaymentCarouselNoSnap> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<PaymentCarouselNoSnap> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<PaymentCarouselNoSnap> hide() {
    super.hide();
    return this;
  }

  public PaymentCarouselNoSnapModelBuilder withCarouselNoSnapId() {
    // Uses the fixed key "carouselNoSnap", so carousels given ids by this method all share one id.
    super.id("carouselNoSnap");
    return this;
  }

  public PaymentCarouselNoSnapModelBuilder itemDecoration(RecyclerView.ItemDecoration itemDecoration) {
    // onMutation runs before the write so Epoxy can reject a change to a model already added to a
    // controller.
    onMutation();
    this.itemDecoration_ItemDecoration = itemDecoration;
    return this;
  }

  public PaymentCarouselNoSnapModelBuilder setDefaultPaddingDp() {
    // Choosing dp padding clears the resource bit (4) and the null-padding bit (6), so bind takes
    // the dp branch and applies 0.
    setFlags.set(5);
    setFlags.clear(4);
    setFlags.clear(6);
    onMutation();
    this.paddingDp_Int = 0;
    return this;
  }

  public PaymentCarouselNoSnapModelBuilder setModels(List<? extends EpoxyModel<?>> models) {
    // Marks the required value as present for the check in addTo.
    setFlags.set(7);
    onMutation();
    this.models_List = models;
    return this;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // The check runs after the model has been added, so a missing setModels surfaces as an
    // exception thrown from addTo.
    if (!setFlags.get(7)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public void bind(PaymentCarouselNoSnap object) {
    super.bind(object);
    // Padding branches are exclusive, checked in the order 4, 5, 6; after setDefaultPaddingDp only
    // bit 5 is set and setPaddingDp(0) runs, while with no padding setter the else branch sends
    // -1.
    if (setFlags.get(4)) {
      object.setPaddingRes(0);
    } else if (setFlags.get(5)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (setFlags.get(6)) {
      object.setPadding(null);
    } else {
    object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(false);
    // Unless bit 3 alone is set, the view is told 0.0 views on screen; with only bit 3 it gets an
    // initial prefetch count of 0 instead.
    if (setFlags.get(2)) {
      object.setNumViewsToShowOnScreen(0.0F);
    } else if (setFlags.get(3)) {
      object.setInitialPrefetchItemCount(0);
    } else {
      object.setNumViewsToShowOnScreen(0.0F);
    }
    // Children go in before the decoration; handlePostBind later attaches that decoration to the
    // view.
    object.setModels(models_List);
    object.setItemDecoration(itemDecoration_ItemDecoration);
  }

  @Override
  public void bind(PaymentCarouselNoSnap object, EpoxyModel<?> lastModel) {
    // A previous model of another type gives no baseline to diff against, so a full bind runs.
    if (!(lastModel instanceof PaymentCarouselNoSnapModel)) {
      bind(object);
      return;
    }
    PaymentCarouselNoSnapModel that = (PaymentCarouselNoSnapModel) lastModel;
    super.bind(object);
    // Each padding branch pushes a value only when the previous model held a different value or
    // took another branch, so unchanged padding is not reapplied.
    if (setFlags.get(4)) {
      // the padding resource is always 0, so there is nothing to update
    } else if (setFlags.get(5)) {
      if (paddingDp_Int != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }
    } else if (setFlags.get(6)) {
      if (!that.setFlags.get(6)) {
        object.setPadding(null);
      }
    } else {
      // Default branch: -1 or the current dp is reapplied only if the previous model had chosen an
      // explicit padding option.
      if (that.setFlags.get(4) || that.setFlags.get(5) || that.setFlags.get(6)) {
        object.setPaddingDp(paddingDp_Int);
      }
    }
    if (setFlags.get(2)) {
      if (Float.compare(0.0F, 0.0F) != 0) {
        object.setNumViewsToShowOnScreen(0.0F);
      }
    } else {
      // With bit 3 nothing is pushed; otherwise 0.0 is reapplied only if the previous model had
      // set bit 2 or 3.
      if (setFlags.get(3)) {
      } else {
        if (that.setFlags.get(2) || that.setFlags.get(3)) {
          object.setNumViewsToShowOnScreen(0.0F);
        }
      }
    }
    // Null-safe equality: a new list with equal contents leaves the bound children in place.
    if (!(models_List == null ? that.models_List == null : models_List.equals(that.models_List))) {
      object.setModels(models_List);
    }
    // Only a switch between having and not having a decoration reaches the view here, matching how
    // equals compares it.
    if ((itemDecoration_ItemDecoration == null) != (that.itemDecoration_ItemDecoration == null)) {
    object.setItemDecoration(itemDecoration_ItemDecoration);
    }
  }

  @Override
  public void unbind(PaymentCarouselNoSnap object) {
    super.unbind(object);
    // Detaches the decoration and the child models so the recycled view keeps no references from
    // this model.
    object.setItemDecoration(null);
    object.clear();
  }

  @Override
  public boolean shouldSaveViewState() {
    // True lets Epoxy save the view's state on unbind and restore it when a model with the same id
    // binds again.
    return true;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the full row in a grid layout.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    // Mirrors the two-argument bind: decoration by presence, padding dp by value, models with
    // equals; the constant float comparison always passes.
    if (o == this) {
      return true;
    }
    if (!(o instanceof PaymentCarouselNoSnapModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PaymentCarouselNoSnapModel that = (PaymentCarouselNoSnapModel) o;
    if ((itemDecoration_ItemDecoration == null) != (that.itemDecoration_ItemDecoration == null)) {
      return false;
    }
    if (Float.compare(0.0F, 0.0F) != 0) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The zero terms fold in values that are constant for this model; the varying parts are the
    // superclass hash, decoration presence as 1 or 0, padding dp and the list hash, so equal
    // models hash equally.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
        + (itemDecoration_ItemDecoration != null ? 1 : 0);
    result = ((((((result * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + paddingDp_Int) * 31 + 0) * 31;
    return result + (models_List != null ? models_List.hashCode() : 0);
  }

  @Override
  public String toString() {
    // Fixed properties are printed as their constant values beside the real fields.
    return "PaymentCarouselNoSnapModel_{"
        + "itemDecoration_ItemDecoration=" + itemDecoration_ItemDecoration
        + ", hasFixedSize_Boolean=" + false
        + ", numViewsToShowOnScreen_Float=" + 0.0F
        + ", initialPrefetchItemCount_Int=" + 0
        + ", paddingRes_Int=" + 0
        + ", paddingDp_Int=" + paddingDp_Int
        + ", padding_Padding=" + null
        + ", models_List=" + models_List
        + "}"
        + super.toString();
  }

  public PaymentCarouselNoSnapModelBuilder setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
    // Alias for itemDecoration, with the same mutation check.
    return itemDecoration(itemDecoration);
  }
}
