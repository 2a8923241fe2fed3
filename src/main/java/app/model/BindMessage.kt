/*
 * Carries only a list of account strings, which may be empty.
 */
package app.model

data class BindMessage(
    val accounts: List<String>
)
