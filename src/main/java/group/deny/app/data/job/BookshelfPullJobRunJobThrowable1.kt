/*
 * Predicate that passes an id set only when it is non-empty: {} gives false, {3} gives true.
 */
package group.deny.app.data.job

internal object BookshelfPullJobRunJobThrowable1 : (Set<Int>) -> Boolean {
  override fun invoke(ids: Set<Int>): Boolean {
    return ids.isNotEmpty()
  }
}
