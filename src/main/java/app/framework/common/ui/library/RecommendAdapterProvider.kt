/*
 * Returns a new LibraryRecommendAdapter on every call; none is kept.
 */
package app.framework.common.ui.library

object RecommendAdapterProvider : () -> LibraryRecommendAdapter {
    override fun invoke(): LibraryRecommendAdapter {
        return LibraryRecommendAdapter()
    }
}
