/*
 * Empty marker interface: it declares no methods, so implementing it adds no behaviour.
 */
package app.framework.common.ui.home.epoxy_models;

public interface HomeEpoxyModelMarker {
}
