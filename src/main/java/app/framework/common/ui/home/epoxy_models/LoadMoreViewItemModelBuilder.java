/*
 * An empty interface with no members; LoadMoreViewItemModel implements it.
 */
package app.framework.common.ui.home.epoxy_models;

public interface LoadMoreViewItemModelBuilder {
}
