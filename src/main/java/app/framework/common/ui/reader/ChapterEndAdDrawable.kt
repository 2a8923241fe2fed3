package app.framework.common.ui.reader

/**
 * The ad drawn at a chapter's end. Ads are not rebuilt here, so this holds none:
 * ChapterEndAdDrawableDecorationImage, the one file that names it, calls none of its members.
 */
internal class ChapterEndAdDrawable
