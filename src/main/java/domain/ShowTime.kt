package domain

/** When the dialog [id] was last shown, in seconds (0 = never). */
data class ShowTime(val id: Int, val time: Int)
