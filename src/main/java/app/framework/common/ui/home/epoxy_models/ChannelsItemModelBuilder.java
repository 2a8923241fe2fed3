/*
 * Declares an empty marker interface, which ChannelsItemModel implements.
 */
package app.framework.common.ui.home.epoxy_models;

public interface ChannelsItemModelBuilder {}
