package app.framework.common.ui.rewards.epoxy;

/**
 * Builder interface for the mission point wall item model.
 */
public interface MissionPointWallItemModelBuilder {
}
