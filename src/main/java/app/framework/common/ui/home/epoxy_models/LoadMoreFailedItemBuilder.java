/*
 * Builder interface for the load-more-failed row model; declares no members.
 */
package app.framework.common.ui.home.epoxy_models;

public interface LoadMoreFailedItemBuilder {}
