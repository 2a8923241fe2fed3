package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

/** The splash recommendation SplashRecommendCacheWriter stores; the files read none of its fields. */
@JsonClass(generateAdapter = true)
class SplashModel
