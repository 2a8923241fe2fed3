/*
 * Declares the one builder step callers use: adding the empty-state model to a controller.
 */
package app.framework.common.ui.ranking.epoxy_models;

public interface RankingEmptyItemModelBuilder {
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
