/*
 * Attaches the list position and comment id to the server notice, so subscribers know which row
 * the delete result belongs to.
 */
package app.framework.common.ui.comment

import app.model.Notice
import resource.Resource

internal class DeleteCommentMapper(private val position: Int, private val commentId: Int) : Function1<Notice, Resource<Triple<Int, Int, Notice?>>> {
    override fun invoke(notice: Notice): Resource<Triple<Int, Int, Notice?>> =
            Resource(Triple(position, commentId, notice))
}
