/*
 * An empty class that is not a data class, so its instances compare by identity and hold no state.
 */
package app.model

class PlaceholderModel
