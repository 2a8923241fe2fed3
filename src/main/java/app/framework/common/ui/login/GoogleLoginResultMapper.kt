/*
 * Wraps a login flag in a Resource paired with the "google" platform tag.
 */
package app.framework.common.ui.login

import resource.Resource

internal object GoogleLoginResultMapper : (Boolean) -> Resource<Pair<Boolean, String>> {

  override fun invoke(isLogin: Boolean): Resource<Pair<Boolean, String>> {
    return Resource(isLogin to "google")
  }
}
