package app.framework.common.ui.home.epoxy_models;

/**
 * Return type of the chainable setters of BookListItemModel. It declares no methods of its own.
 */
public interface BookListItemModelBuilder {
}
