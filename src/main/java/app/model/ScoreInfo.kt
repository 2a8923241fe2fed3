/*
 * Holds three integer scores. Only storyDevelopment is var and can be reassigned.
 */
package app.model

data class ScoreInfo(
    val translationQuality: Int,
    var storyDevelopment: Int,
    val storyTheme: Int
)
