package app.framework.common.ui.rewards.epoxy;

/**
 * Builder for {@link app.framework.common.ui.rewards.epoxy.MissionToActiveCenterItem}.
 */
public interface MissionToActiveCenterItemModelBuilder {
}
