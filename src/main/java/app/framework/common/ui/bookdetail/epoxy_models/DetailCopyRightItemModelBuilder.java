/*
 * Empty builder interface that DetailCopyRightItemModel implements and returns from setters.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

public interface DetailCopyRightItemModelBuilder {
}
