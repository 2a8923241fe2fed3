/*
 * Asks the report view model to block the user behind a comment at a given list position.
 */
package app.framework.common.ui.bookdetail

class BlockUserAction(private val fragment: BookDetailFragment,private val pos:Int,private val commentId :Int,private val userId:String) :
    ()->Unit {
    override fun invoke() {
        fragment.mReportBookViewModel.blockUser(pos, commentId, userId)
    }
}
