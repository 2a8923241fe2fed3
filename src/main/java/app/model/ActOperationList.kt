/*
 * Pairs a list of ActOperation entries with a total count that is stored on its own and never
 * computed from the list size.
 */
package app.model

data class ActOperationList(val list: List<ActOperation>, val total: Int)
