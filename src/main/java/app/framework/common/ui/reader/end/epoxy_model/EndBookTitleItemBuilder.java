package app.framework.common.ui.reader.end.epoxy_model;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

/**
 * Chainable setters of the generated model: each call returns the builder.
 */
public interface EndBookTitleItemBuilder {
  EndBookTitleItemBuilder withTitleItemId();
}
