/*
 * Declares the chained setters that fill a BookRankingNewItemModel before addTo hands it to an
 * EpoxyController; each setter returns the builder so calls chain, and addTo must come last, after
 * rankBook, or the model's required-field check throws.
 */
package app.framework.common.ui.ranking.epoxy_models;

import app.model.RankBook;
import com.airbnb.epoxy.EpoxyController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The setters of BookRankingNewItemModel that RankingController chains.
 */
public interface BookRankingNewItemModelBuilder {
    BookRankingNewItemModelBuilder rankBook(RankBook rankBook);

    BookRankingNewItemModelBuilder realPos(int realPos);

    BookRankingNewItemModelBuilder listener(Function2<? super RankBook, ? super Integer, Unit> listener);

    BookRankingNewItemModelBuilder itemClickListener(Function1<? super String, Unit> itemClickListener);

    BookRankingNewItemModelBuilder visibleChangeListener(Function3<? super String, ? super Boolean, ? super Integer, Unit> visibleChangeListener);

    void addTo(EpoxyController controller);
}
