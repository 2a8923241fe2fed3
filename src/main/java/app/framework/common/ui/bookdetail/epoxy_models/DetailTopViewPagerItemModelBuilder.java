package app.framework.common.ui.bookdetail.epoxy_models;

/**
 * Declares no methods. DetailCommentEntrance_ does not implement it.
 */
public interface DetailTopViewPagerItemModelBuilder {
}
