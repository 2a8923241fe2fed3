package app.framework.common.ui.bookdetail.epoxy_models;

/**
 * Declares no methods.
 */
public interface DetailTopViewPagerItemModelBuilder {
}
