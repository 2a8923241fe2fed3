package app.framework.common.ui.genre.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;

import app.model.NewGenreGroup;

/**
 * Builder for GenreTitleItem_. No property is required. group defaults to null and marginTop to 0,
 * and marginTop writes the topMargin field.
 */
public interface GenreTitleItemModelBuilder {

  /**
   * @param key a stable and unique id that spans all models for a Controller
   * @see EpoxyModel#id()
   */
  GenreTitleItemModelBuilder withId(CharSequence key);

  /**
   * <p>属性：{@link GenreTitleItem#group}</p>
   * @param group  item对象数据
   */
  GenreTitleItemModelBuilder group(NewGenreGroup group);

  /**
   * <p>属性：{@link GenreTitleItem#topMargin}</p>
   * @param topMargin item距离顶部margin值
   */
  GenreTitleItemModelBuilder marginTop(int topMargin);

  /**
   * @see EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)
   */
  GenreTitleItemModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback);
}
