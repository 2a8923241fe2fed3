/*
 * Immutable benefit-task record holding reward, progress and action data; the companion helper
 * derives copies with a changed status.
 */
package app.model

data class BenefitItem(
    val id: Int,
    val unit: String,
    val rewardValue: Int,
    val statusCode: String,
    val taskName: String,
    val desc: String,
    val icon: String,
    val max: Int,
    val progress: Int,
    val progressUnit: String,
    val actionName: String,
    val action: String,
    val adType: Int,
    val adId: String,
    val url: String,
    val deepLink: String,
    val taskType: Int,
) {
    companion object {
        /**
         * Built on copy, so the given item stays unchanged and every other field carries over.
         */
        fun withStatusCode(item: BenefitItem, statusCode: String): BenefitItem =
            item.copy(statusCode = statusCode)
    }
}
