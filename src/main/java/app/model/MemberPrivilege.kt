/*
 * Pairs a description string with an icon string in a data class.
 */
package app.model

data class MemberPrivilege(
    val desc: String,
    val icon: String
)
