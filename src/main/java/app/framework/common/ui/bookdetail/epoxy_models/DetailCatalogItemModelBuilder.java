/*
 * Builder interface for the catalog item model; it declares no methods.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

public interface DetailCatalogItemModelBuilder {
}
