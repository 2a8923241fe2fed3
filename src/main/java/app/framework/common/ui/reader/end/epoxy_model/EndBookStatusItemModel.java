/*
 * Epoxy model for a view built in code, EndBookStatusItem, that carries a Book, a LastPageBookInfo
 * and an optional listener. The book and info setters mark their values in a BitSet, and every
 * setter calls onMutation. addTo registers the model and then throws unless both the book and info
 * setters were called. A first bind copies every value onto the view, a later bind copies only the
 * ones that changed, and after binding the view's updateStatus runs on the fields just set. unbind
 * drops the view's listener, and the view takes the full span count.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function0;

import java.util.BitSet;

import kotlin.Unit;

import app.model.Book;
import app.model.LastPageBookInfo;

public final class EndBookStatusItemModel extends EpoxyModel<EndBookStatusItem> implements GeneratedModel<EndBookStatusItem>, EndBookStatusItemBuilder {
  /**
   * Bit 0 records that setLastPageBookInfo was called and bit 1 that setBook was; a call with null
   * still sets the bit, so null counts as supplied.
   */
  public final BitSet requiredFlags = new BitSet(3);
  public LastPageBookInfo lastPageBookInfo;
  public Book book;
  /**
   * Optional: it starts as null and addTo does not check it.
   */
  public Function0<Unit> listener = null;

  public final EndBookStatusItemBuilder setListener(Function0<Unit> listener) {
    this.onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public final void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
    // The required checks run after the model is handed to the controller; book is checked before
    // lastPageBookInfo, so when neither is set the book message is the one thrown.
    if (!requiredFlags.get(1)) {
      throw new IllegalStateException("A value is required for book");
    }
    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for lastPageBookInfo");
    }
  }

  public final EndBookStatusItemBuilder withStatusItemId() {
    // A fixed string id, so every model given its id this way has the same id.
    super.id("endBookStatusItem");
    return this;
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, EndBookStatusItem endBookStatusItem, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public final void handlePostBind(EndBookStatusItem endBookStatusItem, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after validation and after bind has copied book, listener and lastPageBookInfo onto the
    // view, so updateStatus reads the current values.
    endBookStatusItem.updateStatus();
  }

  @Override
  public final void bind(EndBookStatusItem object) {
    super.bind(object);
    object.book = this.book;
    object.setListener(this.listener);
    object.lastPageBookInfo = lastPageBookInfo;
  }

  @Override
  public final void bind(EndBookStatusItem object, EpoxyModel<?> previousModel) {
    // With no earlier model of this class to compare against, every value is pushed to the view.
    if (!(previousModel instanceof EndBookStatusItemModel)) {
      super.bind(object);
      object.book = this.book;
      object.setListener(this.listener);
      object.lastPageBookInfo = lastPageBookInfo;
      return;
    }
    EndBookStatusItemModel that = (EndBookStatusItemModel) previousModel;
    super.bind(object);
    if ((book != null) ? !book.equals(that.book) : that.book != null) {
      object.book = this.book;
    }
    // The listener is compared only by whether it is null, as in equals and hashCode; replacing
    // one non-null listener with another leaves the view's earlier listener in place.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(this.listener);
    }
    if ((lastPageBookInfo != null) ? !lastPageBookInfo.equals(that.lastPageBookInfo) : that.lastPageBookInfo != null) {
      object.lastPageBookInfo = lastPageBookInfo;
    }
  }

  public final EndBookStatusItemBuilder setLastPageBookInfo(LastPageBookInfo lastPageBookInfo) {
    // Bit 0 is the one addTo checks for this value.
    this.requiredFlags.set(0);
    this.onMutation();
    this.lastPageBookInfo = lastPageBookInfo;
    return this;
  }

  public final EndBookStatusItemBuilder setBook(Book book) {
    this.requiredFlags.set(1);
    this.onMutation();
    this.book = book;
    return this;
  }

  @Override
  public final void unbind(EndBookStatusItem object) {
    super.unbind(object);
    // Clearing the view's listener on unbind stops the view from calling back into this model's
    // listener once the model no longer owns it.
    object.setListener(null);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, EndBookStatusItem object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EndBookStatusItem object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public final EpoxyModel<EndBookStatusItem> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel<EndBookStatusItem> id(Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public final EpoxyModel<EndBookStatusItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final EpoxyModel<EndBookStatusItem> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel<EndBookStatusItem> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EpoxyModel<EndBookStatusItem> id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    // The view comes from buildView rather than a layout resource, so any layout lookup fails at
    // once.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final EpoxyModel<EndBookStatusItem> layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always fills the row: with a total span count of 3 it returns 3.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    // Returning 0 leaves the view type to Epoxy, which then assigns one per model class.
    return 0;
  }

  @Override
  public final EpoxyModel<EndBookStatusItem> spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public final EpoxyModel<EndBookStatusItem> show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel<EndBookStatusItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final EpoxyModel<EndBookStatusItem> hide() {
    super.hide();
    return this;
  }

  @Override
  public final EpoxyModel<EndBookStatusItem> reset() {
    // The required bits are cleared too, so after reset addTo throws again until both setBook and
    // setLastPageBookInfo are called.
    requiredFlags.clear();
    lastPageBookInfo = null;
    book = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EndBookStatusItemModel)) return false;
    if (!super.equals(o)) return false;
    EndBookStatusItemModel that = (EndBookStatusItemModel) o;
    if ((lastPageBookInfo != null) ? !lastPageBookInfo.equals(that.lastPageBookInfo) : that.lastPageBookInfo != null) return false;
    if ((book != null) ? !book.equals(that.book) : that.book != null) return false;
    // Only the listener's presence counts toward equality, not which listener it is.
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    result = 31 * result + (lastPageBookInfo != null ? lastPageBookInfo.hashCode() : 0);
    result = 31 * result + (book != null ? book.hashCode() : 0);
    // The listener adds 1 when set and 0 when absent, so two models that differ only in which
    // non-null listener they hold get the same hash.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Field labels carry a type suffix, and the listener is left out.
    return "EndBookStatusItemModel_{" +
        "lastPageBookInfo_LastPageBookInfo=" + lastPageBookInfo +
        ", book_Book=" + book +
        "}" + super.toString();
  }

  @Override
  public final View buildView(ViewGroup parent) {
    EndBookStatusItem v = new EndBookStatusItem(parent.getContext());
    // The view gets the full parent width and wraps its content height; MarginLayoutParams lets
    // margins be set on it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }
}
