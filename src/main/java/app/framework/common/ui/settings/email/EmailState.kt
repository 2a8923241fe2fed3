package app.framework.common.ui.settings.email

/** The step an e-mail bind or password reset is at: nothing yet, entering the address, verifying the code, setting the password. */
enum class EmailState {
    IDLE,
    INPUT_EMAIL,
    VERIFY_CODE,
    SET_PWD
}
