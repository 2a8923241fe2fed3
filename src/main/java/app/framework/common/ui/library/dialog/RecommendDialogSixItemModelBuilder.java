package app.framework.common.ui.library.dialog;

/**
 * A builder interface to generate {@link RecommendDialogSixItemModel} objects.
 */
public interface RecommendDialogSixItemModelBuilder {
}
