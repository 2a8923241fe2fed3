/*
 * Wraps a single month ticket count as a one-field data class.
 */
package app.model

data class MonTicket(
        val monthTicketNumber: Int
)
