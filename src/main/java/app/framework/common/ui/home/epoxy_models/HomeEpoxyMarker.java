/*
 * An empty marker interface with no members that other types can implement as a tag.
 */
package app.framework.common.ui.home.epoxy_models;

public interface HomeEpoxyMarker {}
