package app.framework.common.ui.search;

/**
 * Return type of the chainable setters of SearchBookByNameItem_. It declares no methods of its own.
 */
public interface SearchBookByNameItemBuilder {
}
