/*
 * Declares an empty marker interface, implemented by ChannelsWithTitleItemModel.
 */
package app.framework.common.ui.home.epoxy_models;

public interface ChannelsWithTitleItemModelBuilder {}
