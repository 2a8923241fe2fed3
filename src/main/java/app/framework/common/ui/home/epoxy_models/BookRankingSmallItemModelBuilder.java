/*
 * Empty interface for the small book-ranking model, declaring no methods.
 */
package app.framework.common.ui.home.epoxy_models;

public interface BookRankingSmallItemModelBuilder {
}
