package app.framework.common.ui.rewards.epoxy;

/**
 * Builder type returned by the setters of {@link MissionCheckInItemModel}.
 */
public interface MissionCheckInItemModelBuilder {
}
