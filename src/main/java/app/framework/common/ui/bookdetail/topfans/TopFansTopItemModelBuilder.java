/*
 * Fluent setter contract for the top-fans header model, which carries a list of rewards instead of
 * one.
 */
package app.framework.common.ui.bookdetail.topfans;

import app.model.BookReward;

import java.util.List;

/**
 * Builder for {@link TopFansTopItemModel} models.
 */
public interface TopFansTopItemModelBuilder {

  TopFansTopItemModelBuilder withId(CharSequence key);

  TopFansTopItemModelBuilder setTopList(List<BookReward> topList);
}
