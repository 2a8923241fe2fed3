package app.model

/**
 * 福利中心开关
 * */
data class ReaderWelfareCenter(
    val welfareCenter: Popup,
    val similarBookPupop: Popup,
    val adsTipsPopup: Popup
)
