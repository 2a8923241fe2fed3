/*
 * Chained setters for a recommendation model, each returning the builder, so the recommendation,
 * position, span-size callback, string id and a string callback can be set in one expression.
 */
package app.framework.common.ui.home.epoxy_models;

import kotlin.jvm.functions.Function1;
import app.model.StoreRecommend;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.Unit;

public interface RecommendModelBuilder {
    RecommendModelBuilder recommend(StoreRecommend storeRecommend);

    RecommendModelBuilder realPos(int i);

    RecommendModelBuilder spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    RecommendModelBuilder stringId(CharSequence charSequence);

    RecommendModelBuilder textListener(Function1<? super String, Unit> function1);
}
