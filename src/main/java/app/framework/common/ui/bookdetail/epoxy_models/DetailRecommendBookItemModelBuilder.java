package app.framework.common.ui.bookdetail.epoxy_models;

/**
 * Declares no methods; it only types the recommend model's builder.
 */
public interface DetailRecommendBookItemModelBuilder {
}
