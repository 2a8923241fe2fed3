/*
 * Forwards each message string it receives to the settings view model's messageSubject.
 */
package app.framework.common.ui.settings

class ImageCacheMessageHandler(private val viewModel: SettingsViewModel) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.messageSubject.onNext(p1)
    }
}
