/*
 * Callback pair: one receives a CommentLike when an item is ready, the other returns one by
 * position.
 */
package app.callback

import entity.CommentLike

interface PlaybackCallback {
    fun onItemReady(check: CommentLike)

    fun getItem(position: Int): CommentLike
}
