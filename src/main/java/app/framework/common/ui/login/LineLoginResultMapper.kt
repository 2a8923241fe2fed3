/*
 * Wraps a login flag in a Resource paired with the "line" platform tag.
 */
package app.framework.common.ui.login

import resource.Resource

internal object LineLoginResultMapper : (Boolean) -> Resource<Pair<Boolean, String>> {

  override fun invoke(isLogin: Boolean): Resource<Pair<Boolean, String>> {
    return Resource(isLogin to "line")
  }
}
