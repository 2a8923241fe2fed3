/*
 * Pairs a dedicated book with its event.
 */
package app.model

data class DedicatedData(val book: DedicatedBook, val event: DedicatedEvent) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var dirty = false
}
