package collection

/** The ids a list has selected, in the order they were selected. */
class SelectedIdSet<T>(initialCapacity: Int) : LinkedHashSet<T>(initialCapacity)
