package transform

/** The cover backdrop's blur, under the name BookLoadedObserver imports it by. */
typealias CoverTransformation = effects.CoverBlurTransformation
