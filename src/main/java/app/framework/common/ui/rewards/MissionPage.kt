/*
 * Pairs check-in data with benefits data so one page load yields both.
 */
package app.framework.common.ui.rewards

import app.model.Benefits
import app.model.WelfareSign

data class MissionPage(val checkIn: WelfareSign, val mission: Benefits)
