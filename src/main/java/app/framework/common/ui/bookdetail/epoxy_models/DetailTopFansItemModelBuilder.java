package app.framework.common.ui.bookdetail.epoxy_models;

/**
 * Builder for creating {@link DetailTopFansItemModel} which extends {@link com.airbnb.epoxy.EpoxyModel} and can be added directly to an {@link com.airbnb.epoxy.EpoxyController}
 */
public interface DetailTopFansItemModelBuilder {}
