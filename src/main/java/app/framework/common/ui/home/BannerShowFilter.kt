/*
 * A predicate that passes an operation list only when its total exceeds zero.
 */
package app.framework.common.ui.home

import app.model.ActOperationList

object BannerShowFilter : (ActOperationList) -> Boolean{
    override fun invoke(list: ActOperationList): Boolean = list.total > 0
}
