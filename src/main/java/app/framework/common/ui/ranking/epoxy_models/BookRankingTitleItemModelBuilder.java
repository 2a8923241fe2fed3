/*
 * RankingController chains the title and listener setters, then calls addTo, which returns void
 * and so must be the last call.
 */
package app.framework.common.ui.ranking.epoxy_models;

import app.model.RankingTitle;
import com.airbnb.epoxy.EpoxyController;
import kotlin.jvm.functions.Function1;

/** The setters of BookRankingTitleItemModel that RankingController chains. */
public interface BookRankingTitleItemModelBuilder {
    BookRankingTitleItemModelBuilder setRankingTitle(RankingTitle rankingTitle);

    BookRankingTitleItemModelBuilder setListener(Function1 listener);

    void addTo(EpoxyController controller);
}
