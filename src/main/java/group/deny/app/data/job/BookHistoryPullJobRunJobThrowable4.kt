/*
 * Predicate that passes a set only when it has elements: {} gives false, {7} gives true.
 */
package group.deny.app.data.job

internal object BookHistoryPullJobRunJobThrowable4 : (Set<Int>) -> Boolean {
  override fun invoke(ids: Set<Int>): Boolean {
    return ids.isNotEmpty()
  }
}
