/*
 * Wraps a single Boolean, access, as one value.
 */
package app.model

data class UserProofread(
    val access:Boolean
)
