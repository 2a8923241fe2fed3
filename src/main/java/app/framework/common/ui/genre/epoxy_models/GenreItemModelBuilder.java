package app.framework.common.ui.genre.epoxy_models;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;

import app.model.NewGenreItem;

import kotlin.Unit;

/**
 * Builder for GenreItemModel. genre must be called before the model is added, even with null, or
 * addTo throws. realPos defaults to 0 and listener to null.
 */
public interface GenreItemModelBuilder {

  /**
   * @param key a stable and unique id that spans all models for a Controller
   * @see EpoxyModel#id()
   */
  GenreItemModelBuilder withId(CharSequence key);

  /**
   * <p>属性：{@link GenreItem#genre}，必须传值的参数</p>
   * @param genre   GenreItem数据项
   */
  GenreItemModelBuilder genre(NewGenreItem genre);

  /**
   * <p>属性：{@link GenreItem#realPos}，位置信息</p>
   * @param realPos item位置
   */
  GenreItemModelBuilder realPos(int realPos);

  /**
   * <p>属性：{@link GenreItem#listener}，item操作监听</p>
   * @param listener  item操作监听器
   */
  GenreItemModelBuilder listener(Function1<? super NewGenreItem, Unit> listener);

  /**
   * @see EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)
   */
  GenreItemModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback);
}
