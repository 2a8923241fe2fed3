/*
 * Supplies the builder and model plumbing for a genre title row whose fields and binding live in
 * GenreTitleItem and whose view is inflated from the item_genre_title layout. group() and
 * marginTop() call onMutation before writing, so Epoxy can refuse changes once the model is in a
 * controller. Unlike the code-built genre models, nothing is required before addTo, and layout()
 * is passed through rather than refused. equals and hashCode over the group and top margin drive
 * diffing and the unchanged-since-added checks. reset() returns both values to null and 0.
 */
package app.framework.common.ui.genre.epoxy_models;

import androidx.annotation.LayoutRes;

import util.HashUtil;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

import app.model.NewGenreGroup;

public class GenreTitleItem_ extends GenreTitleItem
    implements GeneratedModel<Object>, GenreTitleItemModelBuilder {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // No field is required here, so nothing is checked after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // Only validation happens after binding; any view work is left to the inherited bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * <p>属性：{@link GenreTitleItem#group}</p>
   * @param group  item对象数据
   */
  @Override
  public GenreTitleItemModelBuilder group(NewGenreGroup group) {
    onMutation();
    this.group = group;
    return this;
  }

  /**
   * <p>属性：{@link GenreTitleItem#topMargin}</p>
   * @param topMargin item距离顶部margin值
   */
  @Override
  public GenreTitleItemModelBuilder marginTop(int topMargin) {
    onMutation();
    // The margin is written through the inherited setter. equals, hashCode and toString read it
    // back through getTopMargin.
    this.setTopMargin(topMargin);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // Epoxy inflates this layout for the model unless layout() has set another resource.
    return R.layout.item_genre_title;
  }

  @Override
  public GenreTitleItemModelBuilder withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenreTitleItemModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback onSpanSizeOverride) {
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
  public EpoxyModel layout(@LayoutRes int layoutRes) {
    // Unlike the code-built models, a custom layout resource is accepted here.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EpoxyModel reset() {
    this.group = null;
    this.setTopMargin(0);
    // Fields are cleared before super.reset() so that the superclass finishes the reset.
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "GenreTitleItem_{"
        + "group=" + group
        + ", marginTop=" + getTopMargin()
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GenreTitleItem_)) return false;
    if (!super.equals(o)) return false;
    GenreTitleItem_ that = (GenreTitleItem_) o;
    // This is a null-safe comparison: two null groups are equal, and a null group never equals a
    // non-null one.
    if ((group != null ? !group.equals(that.group) : that.group != null)) {
      return false;
    }
    if (getTopMargin() != that.getTopMargin()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The superclass hash is mixed first, then the group hash is added and the top margin is
    // folded in by 31. For example, a result of 5 after the group step, with a top margin of 8,
    // gives 163.
    int result = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (group != null ? group.hashCode() : 0);
    result = 31 * result + getTopMargin();
    return result;
  }
}
