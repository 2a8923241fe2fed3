package app.framework.common.ui.search;

/**
 * Return type of the chainable setters of SearchBookSpaceItemModel_. It declares no methods of its own.
 */
public interface SearchBookSpaceItemBuilder {
}
