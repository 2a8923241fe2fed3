/*
 * Passes each Line login Resource, unchanged, to loginResult; subscribers tell platforms apart by
 * the pair's string.
 */
package app.framework.common.ui.login

import resource.Resource

internal class LineLoginResultSink(private val viewModel: SocialLoginViewModel) :
  (Resource<Pair<Boolean, String>>) -> Unit {

  override fun invoke(value: Resource<Pair<Boolean, String>>) {
    viewModel.loginResult.onNext(value)
  }
}
