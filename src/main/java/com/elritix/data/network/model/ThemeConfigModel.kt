package com.elritix.data.network.model

/** One theme configuration entry; the theme config fetch only invalidates its cache key, reading no fields. */
class ThemeConfigModel
