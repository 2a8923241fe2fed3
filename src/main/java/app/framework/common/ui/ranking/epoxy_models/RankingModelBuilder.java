/*
 * Marker interface with no members; implementing it adds no methods.
 */
package app.framework.common.ui.ranking.epoxy_models;

public interface RankingModelBuilder {
}
