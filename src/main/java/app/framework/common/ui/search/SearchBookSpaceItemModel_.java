/*
 * Builds the Epoxy model for a spacing row in the search list, inflated from the
 * search_book_item_space layout and bound directly to a View rather than a holder. It holds no
 * data of its own, so equals and hashCode depend only on the parent's state after a type check.
 * spaceItemId gives the model a fixed string id so the controller matches the same spacer across
 * rebuilds. The remaining overrides call the parent and return this for chaining.
 */
package app.framework.common.ui.search;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.framework.common.ui.bookdetail.epoxy_models.BookDetailHolderEpoxyModel;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

/**
 * Model for the search list's spacing view.
 */
public final class SearchBookSpaceItemModel_ extends BookDetailHolderEpoxyModel implements GeneratedModel<View>, SearchBookSpaceItemBuilder {

  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, View object, int position) {
    // Before binding, Epoxy compares the current hash with the one recorded in addTo and reports
    // any change together with this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(View object, int position) {
    // After binding, the same check confirms that bind itself changed nothing.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void unbind(View object) {
    super.unbind(object);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, @NonNull View object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull View object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public final SearchBookSpaceItemModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final SearchBookSpaceItemModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final SearchBookSpaceItemModel_ id(@NonNull CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public final SearchBookSpaceItemModel_ id(@Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public final SearchBookSpaceItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final SearchBookSpaceItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.search_book_item_space;
  }

  @Override
  public final SearchBookSpaceItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  /**
   * Every call sets the same key, so two spacers added to one controller with this method would
   * share one id. Any additional spacer needs its own id from one of the id overloads.
   */
  public final SearchBookSpaceItemModel_ spaceItemId() {
    super.id((String) "searchBookSpaceItem" );
    return this;
  }

  @Override
  public final SearchBookSpaceItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public final SearchBookSpaceItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final SearchBookSpaceItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This records the hash right after adding, as the baseline for the pre-bind and post-bind
    // checks.
    addWithDebugValidation(controller);
  }

  @Override
  public final SearchBookSpaceItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchBookSpaceItemModel_)) {
      return false;
    }
    // With no fields here, equality reduces to the parent's result once the type matches.
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The parent's hash is only multiplied by a constant, so it changes exactly when the parent's
    // state changes.
    int result = super.hashCode();
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    return result;
  }

  @Override
  public final String toString() {
    return "SearchBookSpaceItem_{"
        + "}" + super.toString();
  }

  @Override
  public final SearchBookSpaceItemModel_ reset() {
    // There is nothing to clear here, so only the parent's reset runs.
    super.reset();
    return this;
  }
}
