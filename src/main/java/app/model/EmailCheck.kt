/*
 * Carries a single exists flag and no other data.
 */
package app.model

data class EmailCheck(val exists: Boolean)
