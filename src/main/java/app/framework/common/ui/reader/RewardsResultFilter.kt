/*
 * Lets through only notice resources whose state is Success.
 */
package app.framework.common.ui.reader

import resource.Resource
import resource.ResourceState
import app.model.Notice

internal object RewardsResultFilter : (Resource<Notice>) -> Boolean by {
  it.state is ResourceState.Success
}
