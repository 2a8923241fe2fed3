/*
 * Declares ModelBuilder, an interface with no methods or constants.
 */
package app.framework.common.ui.home.epoxy_models;

public interface ModelBuilder {}
