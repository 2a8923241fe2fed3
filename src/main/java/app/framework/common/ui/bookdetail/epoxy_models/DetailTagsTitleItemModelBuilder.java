package app.framework.common.ui.bookdetail.epoxy_models;

/**
 * Return type of the chainable setters of DetailTagsTitleItemModel. It declares no methods of its own.
 */
public interface DetailTagsTitleItemModelBuilder {
}
