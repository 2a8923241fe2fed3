/*
 * The view model keeps no state, and its onCleared does nothing.
 */
package app.framework.common.ui.ranking.more

import androidx.lifecycle.ViewModel

class RankingMoreViewModel : ViewModel() {
    override fun onCleared() = Unit
}
