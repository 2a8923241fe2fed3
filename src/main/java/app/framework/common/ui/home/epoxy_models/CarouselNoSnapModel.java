/*
 * Describes one full-width carousel row for an Epoxy list and applies its settings to a
 * CarouselNoSnap view that is built in code. Each fluent setter stores its value in a field and
 * marks its slot in assignedAttributes. bind reads those bits to choose one padding source
 * (resource, dp or Padding object) and one sizing rule (views on screen or prefetch count). Given
 * a previous model of the same class, bind compares field by field and calls only the view setters
 * whose values changed. addTo rejects the model unless models was set, and after each bind the
 * view's item decorations are rebuilt from the single one it holds.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

public final class CarouselNoSnapModel extends EpoxyModel<CarouselNoSnap> implements GeneratedModel<CarouselNoSnap>, BookRankingSmallItemModelBuilder {
  /**
   * Bits 2 to 7 record which values were given: 2 views on screen, 3 prefetch count, 4 padding
   * resource, 5 padding dp, 6 Padding object, 7 models. Bits 4 to 6 and bits 2 to 3 each select
   * one branch in bind, so each group works as an either-or choice.
   */
  public final BitSet assignedAttributes = new BitSet(8);
  /**
   * The four listeners are set back to null by reset, and equals and hashCode check only whether
   * each one is set.
   */
  public OnModelBoundListener<CarouselNoSnapModel, CarouselNoSnap> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<CarouselNoSnapModel, CarouselNoSnap> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<CarouselNoSnapModel, CarouselNoSnap> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<CarouselNoSnapModel, CarouselNoSnap> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * bind passes this value to the view. Only whether it is null counts in equals, hashCode and the
   * diffing bind.
   */
  public RecyclerView.ItemDecoration itemDecoration_ItemDecoration = null;

  public boolean hasFixedSize_Boolean = false;

  public float numViewsToShowOnScreen_Float = 0.0f;

  public int initialPrefetchItemCount_Int = 0;

  public int paddingRes_Int = 0;

  /**
   * bind passes -1 to setPaddingDp when no padding setter ran, and reset restores it.
   */
  public int paddingDp_Int = -1;

  public Carousel.Padding padding_Padding = null;

  /**
   * Required. models rejects null and sets bit 7, and addTo checks that bit.
   */
  public List<? extends EpoxyModel<?>> models_List;

  /**
   * The view is created in buildView, so there is no layout resource to return.
   */
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public View buildView(ViewGroup parent) {
    // Width matches the parent and height wraps the carousel's content.
    CarouselNoSnap v = new CarouselNoSnap(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Registration and debug validation run before the required-value check, so a model without
    // models still ends in IllegalStateException after both have run.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(7)) {
      throw new IllegalStateException("A value is required for setModels");
    }

  }

  @Override
  public void handlePostBind(final CarouselNoSnap object, int position) {
    // The bound listener runs before the state check, so that check also covers any change the
    // listener makes to this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // The count is read once, and index 0 is removed each time because the remaining decorations
    // shift down. For example, with 3 decorations the loop removes three times and none are left.
    for (int i1 = 0, end_item_decorationcount = object.getItemDecorationCount(); i1 < end_item_decorationcount; i1++) {
      object.removeItemDecorationAt(0);
    }
    // Reads back the decoration that bind gave the view, so the view ends with at most that one
    // decoration.
    RecyclerView.ItemDecoration item_ItemDecoration = object.getItemDecoration();
            if (item_ItemDecoration != null) {
                object.addItemDecoration(item_ItemDecoration);
            }
    // Posted to the view's message queue, so decorations are recomputed on a later pass, after
    // this bind has returned.
    object.post(() -> object.invalidateItemDecorations());
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final CarouselNoSnap object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(CarouselNoSnap object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the decoration and the contents lets a recycled view start empty for its next
    // model.
    object.setItemDecoration(null);
    object.clear();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CarouselNoSnap object) {
    // The model's listener hears the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CarouselNoSnap object) {
    // As with the state change, the listener is called first and the base class second.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public CarouselNoSnapModel models(List<? extends EpoxyModel<?>> models) {
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes.set(7);
    onMutation();
    models_List = models;
    return this;
  }

  /**
   * Choosing dp padding clears bits 4 and 6, so bind takes the dp branch even if another padding
   * setter ran earlier.
   */
  public CarouselNoSnapModel paddingDp(int paddingDp) {
    assignedAttributes.set(5);
    assignedAttributes.clear(4);
    assignedAttributes.clear(6);
    onMutation();
    paddingDp_Int = paddingDp;
    return this;
  }

  /**
   * No bit is set here. bind always passes this value, including null.
   */
  public CarouselNoSnapModel itemDecoration(RecyclerView.ItemDecoration itemDecoration) {
    onMutation();
    itemDecoration_ItemDecoration = itemDecoration;
    return this;
  }

  @Override
  public void bind(CarouselNoSnap object) {
    super.bind(object);
    // Exactly one padding source is applied, checked in the order resource, dp, Padding. If none
    // was set, setPaddingDp receives the -1 default.
    if (assignedAttributes.get(4)) {
      object.setPaddingRes(paddingRes_Int);
    } else if (assignedAttributes.get(5)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (assignedAttributes.get(6)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    // Views on screen are checked before prefetch count. If neither bit is set,
    // setNumViewsToShowOnScreen receives 0.0f.
    if (assignedAttributes.get(2)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (assignedAttributes.get(3)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setModels(models_List);
    object.setItemDecoration(itemDecoration_ItemDecoration);
  }

  @Override
  public void bind(CarouselNoSnap object, EpoxyModel<?> previousModel) {
    // A null previous model, or one of another class, gets a full bind.
    if (!(previousModel instanceof CarouselNoSnapModel)) {
      bind(object);
      return;
    }
    CarouselNoSnapModel that = (CarouselNoSnapModel) previousModel;
    // From here on, only values that differ from the previous model are pushed, because the view
    // already holds the rest.
    super.bind(object);
    if (assignedAttributes.get(4)) {
      if (paddingRes_Int != that.paddingRes_Int) {
        object.setPaddingRes(paddingRes_Int);
      }
    } else if (assignedAttributes.get(5)) {
      if (paddingDp_Int != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }
    } else if (assignedAttributes.get(6)) {
      // Padding objects are compared only when the previous model also used bit 6. Otherwise the
      // view may hold resource or dp padding, so the object is applied unconditionally.
      if (that.assignedAttributes.get(6)) {
        if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
          object.setPadding(padding_Padding);
        }
      } else {
        object.setPadding(padding_Padding);
      }
    } else if (that.assignedAttributes.get(4) || that.assignedAttributes.get(5) || that.assignedAttributes.get(6)) {
      object.setPaddingDp(paddingDp_Int);
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }
    if (assignedAttributes.get(2)) {
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (assignedAttributes.get(3)) {
      if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    } else if (that.assignedAttributes.get(2) || that.assignedAttributes.get(3)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // List equality decides whether the child models are sent to the view again.
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      object.setModels(models_List);
    }
    // Decorations are compared by presence only, as in equals.
    if ((itemDecoration_ItemDecoration == null) != (that.itemDecoration_ItemDecoration == null)) {
      object.setItemDecoration(itemDecoration_ItemDecoration);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row in a grid. For example, with 3 spans it returns 3.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save this view's state when it is recycled and to restore it on a later bind.
    return true;
  }

  @Override
  public EpoxyModel<CarouselNoSnap> reset() {
    // Returns every field to its declared default, including -1 for paddingDp_Int, before the base
    // class reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    itemDecoration_ItemDecoration = null;
    hasFixedSize_Boolean = false;
    numViewsToShowOnScreen_Float = 0.0f;
    initialPrefetchItemCount_Int = 0;
    paddingRes_Int = 0;
    paddingDp_Int = -1;
    padding_Padding = null;
    models_List = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel<CarouselNoSnap> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<CarouselNoSnap> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<CarouselNoSnap> hide() {
    super.hide();
    return this;
  }

  /**
   * Same as spanSizeOverride, but returns this class so setter chains continue.
   */
  public CarouselNoSnapModel withSpanSize(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public String toString() {
    return "CarouselNoSnapModel_{"
        + "itemDecoration_ItemDecoration=" + itemDecoration_ItemDecoration
        + ", hasFixedSize_Boolean=" + hasFixedSize_Boolean
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
        + ", paddingRes_Int=" + paddingRes_Int
        + ", paddingDp_Int=" + paddingDp_Int
        + ", padding_Padding=" + padding_Padding
        + ", models_List=" + models_List
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    // Listeners and the decoration count only by presence, so models that differ only in those
    // instances are equal.
    if (this == o) {
      return true;
    }
    if (!(o instanceof CarouselNoSnapModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CarouselNoSnapModel that = (CarouselNoSnapModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((itemDecoration_ItemDecoration == null) != (that.itemDecoration_ItemDecoration == null)) {
      return false;
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      return false;
    }
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      return false;
    }
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
      return false;
    }
    if (paddingRes_Int != that.paddingRes_Int) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
      return false;
    }
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (itemDecoration_ItemDecoration != null ? 1 : 0);
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // -0.0f also adds 0 here because it equals +0.0f under ==. equals still tells the two apart
    // with Float.compare, which a hash is allowed to do.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    // the padding always adds 0 here
    result = 31 * result;
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel<CarouselNoSnap> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<CarouselNoSnap> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * These id variants with typed returns keep this class's setters available when chaining.
   */
  public CarouselNoSnapModel idLong(long id) {
    super.id(id);
    return this;
  }

  public CarouselNoSnapModel idLongPair(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<CarouselNoSnap> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<CarouselNoSnap> id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EpoxyModel<CarouselNoSnap> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel<CarouselNoSnap> id(Number... keys) {
    super.id(keys);
    return this;
  }

  public CarouselNoSnapModel idText(CharSequence key) {
    super.id(key);
    return this;
  }

  public CarouselNoSnapModel idTextAndLong(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public CarouselNoSnapModel idTextAndTexts(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  public CarouselNoSnapModel idNumbers(Number... keys) {
    super.id(keys);
    return this;
  }

  /**
   * The view comes from buildView, so a layout resource cannot be set.
   */
  @Override
  public EpoxyModel<CarouselNoSnap> layout(int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyModel<CarouselNoSnap> spanSizeOverride(
      @org.jetbrains.annotations.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
