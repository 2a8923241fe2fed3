/*
 * Empty marker interface for top-tags item models, declaring no methods.
 */
package app.framework.common.ui.home.epoxy_models;

public interface TopTagsItemModelMarker {
}
