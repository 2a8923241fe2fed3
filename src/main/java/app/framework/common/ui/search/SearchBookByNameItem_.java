/*
 * Builds the Epoxy model for one book row in the search results, inflated from the
 * search_book_item layout and holding a book, its name and a click callback. The book,
 * clickListener and bookName setters each call onMutation before storing a value, so the model can
 * be changed only until it is added to a controller. addTo records the model's state, and
 * handlePreBind and handlePostBind compare against that record. equals and hashCode cover the
 * three fields on top of the parent's state, and the controller's diff uses them to decide whether
 * a row must be rebound.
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

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.model.Book;

/**
 * Model for the views set by {@link SearchBookByNameItem}.
 */
public class SearchBookByNameItem_ extends SearchBookByNameItem implements GeneratedModel<ViewBindingHolder>, SearchBookByNameItemBuilder {

  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, ViewBindingHolder object, int position) {
    // Runs just before the view is bound. If the model's hash differs from the one recorded in
    // addTo, Epoxy reports the change with this message and the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(ViewBindingHolder object, int position) {
    // This is the same check run after binding, so it catches a setter called from inside bind.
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
  public final SearchBookByNameItem_ id(@Nullable CharSequence key) {
    // Epoxy hashes the string key into the numeric id that matches this row between builds.
    // Returning this keeps the chain typed as this class, so the book setters can follow.
    super.id(key);
    return this;
  }

  @Override
  public final SearchBookByNameItem_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final SearchBookByNameItem_ id(@NonNull CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public final SearchBookByNameItem_ id(@Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public final SearchBookByNameItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final SearchBookByNameItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.search_book_item;
  }

  @Override
  public final SearchBookByNameItem_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  /**
   * A new book changes equals and hashCode, so onMutation runs first and rejects the change once
   * the model is in a controller.
   */
  public final SearchBookByNameItem_ book(@Nullable Book book) {
    onMutation();
    this.book = book;
    return this;
  }

  /**
   * The listener takes part in equals. A listener object that is not equal to the previous one
   * makes the model unequal, and the row is rebound even when the book is unchanged.
   */
  public final SearchBookByNameItem_ clickListener(@Nullable Function1<? super Book, Unit> listener) {
    onMutation();
    this.onItemClick = listener;
    return this;
  }

  public final SearchBookByNameItem_ bookName(@Nullable String bookName) {
    onMutation();
    this.bookName = bookName;
    return this;
  }

  @Override
  public final SearchBookByNameItem_ show() {
    super.show();
    return this;
  }

  @Override
  public final SearchBookByNameItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final SearchBookByNameItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the parent adds the model, this records the state that the pre-bind and post-bind
    // checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public final SearchBookByNameItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchBookByNameItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    SearchBookByNameItem_ that = (SearchBookByNameItem_) o;

    // Each field is compared null-safely: two nulls are equal, and a null against a value is not.
    if (onItemClick != null ? !onItemClick.equals(that.onItemClick) : that.onItemClick != null) {
      return false;
    }
    if (book != null ? !book.equals(that.book) : that.book != null) {
      return false;
    }
    if (bookName != null ? !bookName.equals(that.bookName) : that.bookName != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // Nulls add 0, so any two models that are equal under equals produce the same hash.
    result = 31 * result + (onItemClick != null ? onItemClick.hashCode() : 0);
    result = 31 * result + (book != null ? book.hashCode() : 0);
    result = 31 * result + (bookName != null ? bookName.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The text lists book and bookName but not the click listener.
    return "SearchBookByNameItem_{" +
        "book=" + book +
        ", bookName=" + bookName +
        "}" + super.toString();
  }

  @Override
  public final SearchBookByNameItem_ reset() {
    // The fields are cleared before the parent reset, so a reused model does not keep the previous
    // book or callback.
    onItemClick = null;
    book = null;
    bookName = null;
    super.reset();
    return this;
  }
}
