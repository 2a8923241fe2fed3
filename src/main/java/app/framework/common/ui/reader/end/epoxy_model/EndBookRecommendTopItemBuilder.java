/*
 * Chainable setters for an Epoxy model: an id, a click listener and an EndPageBook, each returning
 * the builder for further calls.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.model.EndPageBook;

public interface EndBookRecommendTopItemBuilder {

  EndBookRecommendTopItemBuilder withId(CharSequence id);

  EndBookRecommendTopItemBuilder setListener(Function0<Unit> listener);

  EndBookRecommendTopItemBuilder setEndPageBook(EndPageBook endPageBook);
}
