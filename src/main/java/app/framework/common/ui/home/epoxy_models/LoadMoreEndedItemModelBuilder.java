/*
 * Empty builder interface implemented by LoadMoreEndedItemModel, declaring no methods.
 */
package app.framework.common.ui.home.epoxy_models;

public interface LoadMoreEndedItemModelBuilder {
}
