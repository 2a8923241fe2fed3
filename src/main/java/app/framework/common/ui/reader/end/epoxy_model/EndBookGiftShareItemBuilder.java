/*
 * Declares what a caller can set on the gift-share row's model: a share callback and an id through
 * withDefaultId.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import util.HashUtil;
import kotlin.jvm.functions.Function1;
import app.framework.common.ui.home.model_helpers.ViewBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;
import kotlin.Unit;

/**
 * Chainable setters of the generated model: each call returns the builder.
 */
public interface EndBookGiftShareItemBuilder {
  /**
   * The callback takes one Integer and returns Unit, so a Kotlin (Int) -> Unit lambda fits it.
   */
  EndBookGiftShareItemBuilder shareListener(Function1<? super Integer, Unit> listener);

  EndBookGiftShareItemBuilder withDefaultId();
}
