package app.framework.common.ui.home.epoxy_models;

/**
 * Return type of the chainable setters of BookChannelFreeItemModel. It declares no methods of its own.
 */
public interface BookChannelFreeItemModelBuilder {
}
