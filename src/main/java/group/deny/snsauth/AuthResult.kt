/*
 * Closed set of sign-in outcomes, each tagged with its provider, which AuthManager's observer
 * handles case by case.
 */
package group.deny.snsauth

sealed class AuthResult {
  data class Succeed(val token: Map<String, String>, val authType: AuthType) : AuthResult()
  data class Failure(val errorCode: Int, val authType: AuthType) : AuthResult()
  data class Canceled(val errorCode: Int, val authType: AuthType) : AuthResult()
}
