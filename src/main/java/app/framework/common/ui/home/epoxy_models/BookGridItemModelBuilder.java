package app.framework.common.ui.home.epoxy_models;

/**
 * Return type of the chainable setters of BookGridItemModel. It declares no methods of its own.
 */
public interface BookGridItemModelBuilder {
}
