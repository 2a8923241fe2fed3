package app.framework.common.ui.home.epoxy_models;

/**
 * Return type of the chainable setters of HeaderItemModel. It declares no methods of its own.
 */
public interface BookLikeItemModelBuilder {
}
