/*
 * Wraps the bound accounts as one list of Account2 values.
 */
package app.model

data class BindAccount(
    val accounts: List<Account2>
)
