/*
 * Fluent setter contract for the top-fans row model; each setter returns the builder for chaining.
 */
package app.framework.common.ui.bookdetail.topfans;

import app.model.BookReward;

/**
 * Builder for {@link TopFansItemModel} models.
 */
public interface TopFansItemModelBuilder {

  TopFansItemModelBuilder withId(CharSequence key);

  TopFansItemModelBuilder setBookReward(BookReward bookReward);
}
