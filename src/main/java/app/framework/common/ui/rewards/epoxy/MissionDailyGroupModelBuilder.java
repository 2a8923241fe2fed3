package app.framework.common.ui.rewards.epoxy;

/**
 * Builder interface of the epoxy model MissionDailyGroupModel.
 */
public interface MissionDailyGroupModelBuilder {
}
