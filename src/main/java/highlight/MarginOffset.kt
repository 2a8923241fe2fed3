package highlight

/** Pixels a guide's tip view is moved by from the place its constraints give. */
data class MarginOffset(val start: Int = 0, val top: Int = 0, val end: Int = 0, val bottom: Int = 0)
