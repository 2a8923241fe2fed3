/*
 * Empty interface with no members, so implementing it adds no obligations.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

public interface DetailCoverHeaderItemModelBuilder {

}
