package group.deny.app.reader

import app.framework.common.ui.reader.drawable.ChapterUnlockDrawable

/**
 * The unlock panel's figures for a locked chapter (from the server's unlock hint and balance);
 * ChapterReadyHandler builds [unlockDrawable] from them.
 */
class ChapterUnlockInfo(
    val chapterId: Int,
    val discountRate: Float,
    val discountText: String,
    val price: Int,
    val gemBalance: Int,
    val discountPrice: Int,
    val unlockType: Int,
    val coinBalance: Int,
    val voucherBalance: Int,
    val isSignedIn: Boolean,
    val autoUnlock: Boolean
) {
    var unlockDrawable: ChapterUnlockDrawable? = null
}
