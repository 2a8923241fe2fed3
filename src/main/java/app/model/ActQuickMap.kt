/*
 * Holds QuickActivity entries keyed by string, empty by default.
 */
package app.model

data class ActQuickMap(
    val collection: Map<String, QuickActivity> = mutableMapOf()
)
