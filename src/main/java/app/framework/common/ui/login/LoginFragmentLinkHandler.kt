/*
 * Opens the service-terms page in ExternalWebActivity for any link clicked in the login fragment's
 * rich text, ignoring the clicked url.
 */
package app.framework.common.ui.login

import app.framework.common.ui.web.ExternalWebActivity
import group.deny.app.util.RichTextParser
import constants.LegalConstants

class LoginFragmentLinkHandler(private val fragment: LoginFragment) :
  RichTextParser.LinkClickListener {

  override fun onLinkClick(url: String) {
    ExternalWebActivity.start(fragment.requireContext(), LegalConstants.SERVICE_TERMS)
  }
}
