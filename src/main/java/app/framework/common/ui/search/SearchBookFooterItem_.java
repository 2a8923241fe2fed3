/*
 * Builds the Epoxy model for the footer row of the book-by-name search list, inflated from the
 * search_item_book_by_name_footer layout. It has no setters of its own. The id, show, hide, layout
 * and spanSizeOverride overrides call the parent and return this, typed as SearchBookFooterItem_,
 * so calls can be chained. addTo stores the state that handlePreBind and handlePostBind check.
 * equals and hashCode include bookName as well as the parent's state, so the controller's diff
 * sees when the name changes.
 */
package app.framework.common.ui.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

/**
 * Model for the views set by {@link SearchBookFooterItem}.
 */
public class SearchBookFooterItem_ extends SearchBookFooterItem implements GeneratedModel<ViewBindingHolder> {

  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, ViewBindingHolder object, int position) {
    // Before binding, Epoxy compares the current hash with the one stored at addTo. A mismatch
    // means a field was changed after the footer was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(ViewBindingHolder object, int position) {
    // The check repeats after binding to catch a change made during the bind call itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void unbind(@NonNull ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, @NonNull ViewBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull ViewBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public final SearchBookFooterItem_ id(@Nullable CharSequence key) {
    // The string key is hashed into the numeric id that lets the controller find this footer again
    // on the next build.
    super.id(key);
    return this;
  }

  @Override
  public final SearchBookFooterItem_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final SearchBookFooterItem_ id(@NonNull CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public final SearchBookFooterItem_ id(@Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public final SearchBookFooterItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final SearchBookFooterItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    // This layout is used unless a call to layout sets another resource.
    return R.layout.search_item_book_by_name_footer;
  }

  @Override
  public final SearchBookFooterItem_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public final SearchBookFooterItem_ show() {
    super.show();
    return this;
  }

  @Override
  public final SearchBookFooterItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final SearchBookFooterItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This stores the model's state right after it is added, giving the bind checks their
    // baseline.
    addWithDebugValidation(controller);
  }

  @Override
  public final SearchBookFooterItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This class adds no fields, so after the type check equality rests on the parent and its bookName.
    if (!(o instanceof SearchBookFooterItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchBookFooterItem_ that = (SearchBookFooterItem_) o;
    if ((bookName != null ? !bookName.equals(that.bookName) : that.bookName != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // bookName is the only field folded into the hash, with 0 for null, which keeps the hash in
    // step with equals.
    int result = super.hashCode();
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (bookName != null ? bookName.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SearchBookFooterItem_{" +
        "bookName=" + (String) null +
        "}" + super.toString();
  }

  @Override
  public final SearchBookFooterItem_ reset() {
    // No fields are cleared here, and resetting is left entirely to the parent.
    super.reset();
    return this;
  }
}
