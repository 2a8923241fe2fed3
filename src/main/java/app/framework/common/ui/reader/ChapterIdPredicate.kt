/*
 * Matches a catalog Chapter whose id equals the id given at construction, for use as a collection
 * predicate.
 */
package app.framework.common.ui.reader

import app.model.Chapter

internal class ChapterIdPredicate(
    private val chapterId: Int
): (Chapter) -> Boolean {

    override fun invoke(chapter: Chapter): Boolean = (chapter.id == chapterId)

}
