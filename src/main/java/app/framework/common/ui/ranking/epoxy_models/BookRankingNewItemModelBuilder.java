package app.framework.common.ui.ranking.epoxy_models;

/**
 * Declares no methods, so chaining setters requires casting back to BookRankingNewItemModel.
 */
public interface BookRankingNewItemModelBuilder {
}
