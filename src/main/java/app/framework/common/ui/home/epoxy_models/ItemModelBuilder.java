/*
 * An empty interface that declares no members.
 */
package app.framework.common.ui.home.epoxy_models;

public interface ItemModelBuilder {
}
