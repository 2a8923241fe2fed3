/*
 * Describes one genre-group entry in an Epoxy list and builds its GenreTopItem view in code.
 * Callers chain group(), realPos(), selectPos() and listener() before adding the model, and addTo
 * throws if group() was never called. Binding pushes the selection index, listener, group and
 * position into the view, skipping the group when it is null. With a previous model, only changed
 * values are pushed, and handlePostBind then calls the view's own bind(). equals and hashCode
 * cover all four values, letting Epoxy diff models and check that none changed after being added.
 */
package app.framework.common.ui.genre.epoxy_models;

import util.HashUtil;

import kotlin.jvm.functions.Function2;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.NewGenreGroup;

import java.util.BitSet;

import kotlin.Unit;

public final class GenreTopItemModel
  extends EpoxyModel
  implements GeneratedModel, GenreTopItemModelBuilder
{
  /**
   * Bit 0 records that group() was called; addTo reads it and reset() clears it.
   */
  public final BitSet setFlags = new BitSet(4);
  public NewGenreGroup group;
  public int realPos = 0;
  public int selectPos = 0;
  /**
   * Called with a group and an Integer. Only whether it is null counts in equals, hashCode and the
   * diffing bind.
   */
  public Function2<? super NewGenreGroup, ? super Integer, Unit> listener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model is already added. group(null) still sets the flag, so an
    // explicit null passes.
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for group");
    }
  }

  @Override
  public void handlePostBind(Object object, int position) {
    GenreTopItem genreTopItem = (GenreTopItem) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Epoxy calls pre-bind, bind and post-bind in that order, so the view's bind() sees the
    // selection, listener, group and position already set.
    genreTopItem.bind();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * <p>属性：{@link GenreTopItem#group}，必须传值的参数</p>
   * @param group item实体对象
   */
  @Override
  public GenreTopItemModelBuilder group(NewGenreGroup group) {
    setFlags.set(0);
    // onMutation runs before the write, so a change after the model was added to a controller is
    // rejected before the field moves.
    onMutation();
    this.group = group;
    return this;
  }

  /**
   * <p>属性：{@link GenreTopItem#realPos}，位置信息</p>
   * @param realPos item位置
   */
  @Override
  public GenreTopItemModelBuilder realPos(int realPos) {
    onMutation();
    this.realPos = realPos;
    return this;
  }

  /**
   * <p>属性：{@link GenreTopItem#selectPos}，选中项下标，默认0</p>
   * @param selectPos 选中项下标
   */
  @Override
  public GenreTopItemModelBuilder selectPos(int selectPos) {
    onMutation();
    this.selectPos = selectPos;
    return this;
  }

  /**
   * <p>属性：{@link GenreTopItem#listener}，item操作监听</p>
   * @param listener  item操作监听器
   */
  @Override
  public GenreTopItemModelBuilder listener(
      Function2<? super NewGenreGroup, ? super Integer, Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public View buildView(ViewGroup parent) {
    GenreTopItem genreTopItem = new GenreTopItem(parent.getContext());
    // Both dimensions wrap the content, unlike the full-width genre row.
    genreTopItem.setLayoutParams(new ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT));
    return genreTopItem;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GenreTopItemModelBuilder withId(CharSequence key) {
    super.id(key);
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
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item still claims a whole grid row, e.g. 3 of 3 spans in a three-column grid.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void bind(Object object) {
    bind((GenreTopItem) object);
  }

  public void bind(GenreTopItem genreTopItem) {
    super.bind(genreTopItem);
    genreTopItem.setSelectPos(selectPos);
    genreTopItem.setListener(listener);
    // A null group is not passed on, so the view keeps whatever group it showed before.
    if (group != null) {
      genreTopItem.setGroup(group);
    }
    genreTopItem.setRealPos(realPos);
  }

  @Override
  public void bind(Object object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind runs.
    if (!(previousModel instanceof GenreTopItemModel)) {
      bind((GenreTopItem) object);
      return;
    }
    GenreTopItem genreTopItem = (GenreTopItem) object;
    GenreTopItemModel that = (GenreTopItemModel) previousModel;
    super.bind(genreTopItem);
    if (selectPos != that.selectPos) {
      genreTopItem.setSelectPos(selectPos);
    }
    // The view is updated only when the listener switches between null and non-null. One non-null
    // listener replaced by another is not pushed.
    if ((listener == null) != (that.listener == null)) {
      genreTopItem.setListener(listener);
    }
    // The group is pushed only when the new one is non-null and differs. For example, old A and
    // new B calls setGroup(B), while old A and new null leaves A on the view.
    if (group != null && !group.equals(that.group)) {
      genreTopItem.setGroup(group);
    }
    if (realPos != that.realPos) {
      genreTopItem.setRealPos(realPos);
    }
  }

  @Override
  public void unbind(Object object) {
    GenreTopItem genreTopItem = (GenreTopItem) object;
    super.unbind(genreTopItem);
    // Dropping the listener keeps a recycled view from holding the callback of its last item.
    genreTopItem.setListener(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {
    super.onVisibilityStateChanged(visibilityState, (GenreTopItem) object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (GenreTopItem) object);
  }

  @Override
  public EpoxyModel reset() {
    // After a reset, the model needs group() again before addTo accepts it.
    setFlags.clear();
    this.group = null;
    this.realPos = 0;
    this.selectPos = 0;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "GenreTopItemModel_{"
        + "group_NewGenreGroup=" + group
        + ", realPos_Int=" + realPos
        + ", selectPos_Int=" + selectPos
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GenreTopItemModel)) return false;
    if (!super.equals(o)) return false;
    GenreTopItemModel that = (GenreTopItemModel) o;
    if ((group != null ? !group.equals(that.group) : that.group != null)) {
      return false;
    }
    if (realPos != that.realPos) {
      return false;
    }
    if (selectPos != that.selectPos) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The superclass hash is mixed first, then the group hash is added, and realPos, selectPos and
    // listener presence are folded in by 31. For example, a result of 1 after the group step gives
    // 31 with realPos 0, then 963 with selectPos 2, then 29854 with a non-null listener.
    int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (group != null ? group.hashCode() : 0);
    result = 31 * result + realPos;
    result = 31 * result + selectPos;
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public EpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
