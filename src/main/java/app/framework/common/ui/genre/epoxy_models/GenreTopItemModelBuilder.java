package app.framework.common.ui.genre.epoxy_models;

import kotlin.jvm.functions.Function2;

import app.model.NewGenreGroup;

import kotlin.Unit;

/**
 * Builder for GenreTopItemModel. group must be called before the model is added, even with null,
 * or addTo throws. realPos and selectPos default to 0, listener to null.
 */
public interface GenreTopItemModelBuilder {

  /**
   * @param key a stable and unique id that spans all models for a Controller
   * @see EpoxyModel#id()
   */
  GenreTopItemModelBuilder withId(CharSequence key);

  /**
   * <p>属性：{@link GenreTopItem#group}，必须传值的参数</p>
   * @param group item实体对象
   */
  GenreTopItemModelBuilder group(NewGenreGroup group);

  /**
   * <p>属性：{@link GenreTopItem#realPos}，位置信息</p>
   * @param realPos item位置
   */
  GenreTopItemModelBuilder realPos(int realPos);

  /**
   * <p>属性：{@link GenreTopItem#selectPos}，选中项下标，默认0</p>
   * @param selectPos 选中项下标
   */
  GenreTopItemModelBuilder selectPos(int selectPos);

  /**
   * <p>属性：{@link GenreTopItem#listener}，item操作监听</p>
   * @param listener item操作监听器
   */
  GenreTopItemModelBuilder listener(
    Function2<? super NewGenreGroup, ? super Integer, Unit> listener);
}
