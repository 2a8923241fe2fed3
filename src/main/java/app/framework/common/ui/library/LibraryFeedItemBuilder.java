/*
 * Empty builder interface with no members of its own.
 */
package app.framework.common.ui.library;

public interface LibraryFeedItemBuilder {
}
