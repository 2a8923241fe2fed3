/*
 * Empty marker interface that declares no methods.
 */
package app.framework.common.ui.home.epoxy_models;

public interface ViewModelMarker{}
