/*
 * Maps a ScoreModel into a Score by copying isScore, target and time and rebuilding the nested
 * scoreInfo as a ScoreInfo with its three ratings.
 */
package com.elritix.data

import app.model.Score
import app.model.ScoreInfo
import com.elritix.data.network.model.ScoreModel

object SearchBookScoreMapper : Function1<ScoreModel, Score> {
    override fun invoke(it: ScoreModel): Score = Score(
        it.isScore,
        it.target,
        it.time,
        ScoreInfo(
            it.scoreInfo.translationQuality,
            it.scoreInfo.storyDevelopment,
            it.scoreInfo.storyTheme
        )
    )
}
