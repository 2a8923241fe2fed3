/*
 * Accepts a recommendation only if it carries at least one data entry.
 */
package app.framework.common.ui.library

import app.model.Recommend

object LibraryFragmentEnsureSubscribeRecommendList1 : Function1<Recommend, Boolean> {
    override fun invoke(it: Recommend): Boolean = it.data.isNotEmpty()
}
