/*
 * Callbacks a host implements to receive reward codes, toasts and nullable dialog URLs.
 */
package app.framework.common.ui.gift

interface RewardListener {

    fun onRewardResult(code: Int)

    fun onShowToast(message: String)

    /***
     * 显示弹框
     */
    fun onShowDialog(url: String?)
}
