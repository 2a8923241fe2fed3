package app.framework.common.ui.reader.end.epoxy_model;

import io.reactivex.functions.Action;

import kotlin.Unit;

import app.model.EndPageBook;

/**
 * Chainable setters: each call returns the builder so calls can be strung together.
 */
public interface EndBookRecommendTopItemBuilder {

  EndBookRecommendTopItemBuilder withId(CharSequence id);

  EndBookRecommendTopItemBuilder setListener(Action<Unit> listener);

  EndBookRecommendTopItemBuilder setEndPageBook(EndPageBook endPageBook);
}
