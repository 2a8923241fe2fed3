package app.framework.common.ui.rewards.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.AdConfig;

/**
 * A builder interface to set attributes on the corresponding model.
 */
public interface MissionAdItemModelBuilder {
  /**
   * Sets a string identifier for this model within the adapter.
   *
   * @param key the key the model's id is built from
   */
  MissionAdItemModelBuilder id(CharSequence key);

  /**
   * <b>Required:</b> the model cannot be added to a controller without it.
   */
  MissionAdItemModelBuilder setAd(AdConfig ad);

  /**
   * Optional. The model records only whether this listener is set, so replacing one non-null
   * listener with another is not rebound.
   */
  MissionAdItemModelBuilder setAdClickedListener(Function1<? super AdConfig, Unit> adClickedListener);

}
