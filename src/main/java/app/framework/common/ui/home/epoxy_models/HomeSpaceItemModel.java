/*
 * Empty marker interface, implemented by HomeSpaceItem_; it declares no members.
 */
package app.framework.common.ui.home.epoxy_models;

public interface HomeSpaceItemModel {}
