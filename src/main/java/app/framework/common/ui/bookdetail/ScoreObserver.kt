/*
 * Passes a successfully loaded user score to the detail controller; loading, error and null-data
 * results are ignored.
 */
package app.framework.common.ui.bookdetail

import resource.Resource
import resource.ResourceState
import app.model.Score

class ScoreObserver(private val fragment: BookDetailFragment) : (Resource<Score>) -> Unit {
    override fun invoke(resource: Resource<Score>) {
        if (resource.state == ResourceState.Success && resource.data != null) {
            fragment.controller.setUserScoreInfo(resource.data)
        }
    }
}
