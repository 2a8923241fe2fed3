package app.framework.common.ui.rewards.epoxy;

/**
 * Builder type returned by the setters of {@link MissionAdsGroupItemModel}.
 */
public interface MissionAdsGroupItemModelBuilder {
}
