/*
 * Wraps a list of RankingTab entries as a single value.
 */
package app.model

import com.elritix.domain.model.RankingTab

data class RankingTabList(
    val list:List<RankingTab>
)
