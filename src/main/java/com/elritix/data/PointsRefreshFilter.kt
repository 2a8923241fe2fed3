/*
 * Identity function on a Boolean: returns its argument unchanged.
 */
package com.elritix.data

internal object PointsRefreshFilter : Function1<Boolean, Boolean> {
    override fun invoke(p1: Boolean): Boolean = p1
}
