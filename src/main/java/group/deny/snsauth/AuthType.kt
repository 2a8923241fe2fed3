package group.deny.snsauth

/** The sign-in services a login can go through. */
enum class AuthType {
  AUTH_TYPE_GOOGLE,
  AUTH_TYPE_FACEBOOK,
  AUTH_TYPE_LINE,
  AUTH_TYPE_TWITTER,
}
