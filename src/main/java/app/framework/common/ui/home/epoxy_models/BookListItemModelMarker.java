/*
 * Declares an empty marker type with no methods or constants to implement.
 */
package app.framework.common.ui.home.epoxy_models;

public interface BookListItemModelMarker {
}
