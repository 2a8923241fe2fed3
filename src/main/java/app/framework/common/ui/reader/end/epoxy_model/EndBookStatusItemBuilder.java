/*
 * Declares what a caller can set on the status row's model: a callback taking no arguments, an id
 * through withStatusItemId, a LastPageBookInfo and a Book, in any order within one chain.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.functions.Function0;
import java.util.BitSet;
import kotlin.Unit;
import app.model.Book;
import app.model.LastPageBookInfo;

/**
 * Chainable setters of the generated model: each call returns the builder.
 */
public interface EndBookStatusItemBuilder {
  EndBookStatusItemBuilder setListener(Function0<Unit> listener);

  EndBookStatusItemBuilder withStatusItemId();

  EndBookStatusItemBuilder setLastPageBookInfo(LastPageBookInfo lastPageBookInfo);

  EndBookStatusItemBuilder setBook(Book book);
}
