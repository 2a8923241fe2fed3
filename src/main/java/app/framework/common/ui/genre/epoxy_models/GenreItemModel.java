/*
 * Describes one genre row for an Epoxy list and builds its GenreItem view in code rather than from
 * a layout resource. Callers chain genre(), realPos() and listener(), then add the model to a
 * controller, and addTo rejects the model if genre() was never called. When a previous model is
 * given, binding pushes only the changed values into the view. The view's own bind() runs
 * afterwards. equals and hashCode cover the same three values, so Epoxy's diffing and its check
 * that a model was not changed after being added both see every setter change.
 */
package app.framework.common.ui.genre.epoxy_models;

import util.HashUtil;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.NewGenreItem;

import java.util.BitSet;

import kotlin.Unit;

public final class GenreItemModel
  extends EpoxyModel
  implements GeneratedModel, GenreItemModelBuilder
{
  /**
   * Bit 0 records that genre() was called; addTo reads it and reset() clears it.
   */
  public final BitSet setFlags = new BitSet(3);
  public NewGenreItem genre;
  public int realPos = 0;
  public Function1<? super NewGenreItem, Unit> listener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added to the controller before the genre check runs. Passing null to genre()
    // still sets the flag, so an explicit null passes.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for genre");
    }
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // Epoxy calls handlePreBind, then bind, then this method, so genre, listener and position are
    // already on the view when its bind() runs.
    GenreItem genreItem = (GenreItem) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    genreItem.bind();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * <p>属性：{@link GenreItem#genre}，必须传值的参数</p>
   * @param genre   GenreItem数据项
   */
  @Override
  public GenreItemModelBuilder genre(NewGenreItem genre) {
    setFlags.set(0);
    // onMutation runs before the field is written, so Epoxy can reject a change made after the
    // model was added to a controller.
    onMutation();
    this.genre = genre;
    return this;
  }

  /**
   * <p>属性：{@link GenreItem#realPos}，位置信息</p>
   * @param realPos item位置
   */
  @Override
  public GenreItemModelBuilder realPos(int realPos) {
    onMutation();
    this.realPos = realPos;
    return this;
  }

  /**
   * <p>属性：{@link GenreItem#listener}，item操作监听</p>
   * @param listener  item操作监听器
   */
  @Override
  public GenreItemModelBuilder listener(Function1<? super NewGenreItem, Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public View buildView(ViewGroup parent) {
    // Width matches the parent and height wraps the content, so the row stretches across the list.
    GenreItem genreItem = new GenreItem(parent.getContext());
    genreItem.setLayoutParams(new ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT));
    return genreItem;
  }

  @Override
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return; layout() refuses
    // for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GenreItemModelBuilder withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenreItemModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback onSpanSizeOverride) {
    super.spanSizeOverride(onSpanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes a whole grid row, e.g. all 4 spans when the grid has 4.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void bind(Object object) {
    GenreItem genreItem = (GenreItem) object;
    super.bind(genreItem);
    genreItem.setGenre(genre);
    genreItem.setListener(listener);
    genreItem.setRealPos(realPos);
  }

  @Override
  public void bind(Object object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare, so every value is set
    // again.
    if (!(previousModel instanceof GenreItemModel)) {
      bind(object);
      return;
    }
    GenreItem genreItem = (GenreItem) object;
    GenreItemModel that = (GenreItemModel) previousModel;
    super.bind(genreItem);
    // This is a null-safe comparison. For example, an old genre A and a new null counts as a
    // change and calls setGenre(null).
    if ((genre != null ? !genre.equals(that.genre) : that.genre != null)) {
      genreItem.setGenre(genre);
    }
    // Listeners are compared only by nullness. Replacing one non-null listener with another leaves
    // the view's current listener in place.
    if ((listener == null) != (that.listener == null)) {
      genreItem.setListener(listener);
    }
    if (realPos != that.realPos) {
      genreItem.setRealPos(realPos);
    }
  }

  @Override
  public void unbind(Object object) {
    GenreItem genreItem = (GenreItem) object;
    super.unbind(genreItem);
    // Clearing the listener stops a recycled view from calling back with the item it showed
    // before.
    genreItem.setListener(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {
    super.onVisibilityStateChanged(visibilityState, (GenreItem) object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (GenreItem) object);
  }

  @Override
  public EpoxyModel reset() {
    // Clearing the flag means a reused model needs genre() again before addTo accepts it.
    setFlags.clear();
    this.genre = null;
    this.realPos = 0;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "GenreItemModel_{"
        + "genre_NewGenreItem=" + genre
        + ", realPos_Int=" + realPos
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GenreItemModel)) return false;
    if (!super.equals(o)) return false;
    GenreItemModel that = (GenreItemModel) o;
    if ((genre != null ? !genre.equals(that.genre) : that.genre != null)) {
      return false;
    }
    if (realPos != that.realPos) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The superclass hash is mixed first, then the genre hash is added, and realPos and listener
    // presence are folded in by 31. For example, a result of 10 after the genre step, with realPos
    // 2, gives 312, and a non-null listener then gives 9673.
    int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (genre != null ? genre.hashCode() : 0);
    result = 31 * result + realPos;
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }
}
