package resource

/**
 * Where a loaded resource stands: still loading, loaded, loaded with nothing in it, with no more
 * to load after it, or failed with the server's (or the transform's) code and description.
 */
sealed class ResourceState {
    object Loading : ResourceState()
    object Success : ResourceState()
    object Empty : ResourceState()
    object Complete : ResourceState()
    data class Error(val code: Int, val desc: String) : ResourceState() {
        /** The same text as desc, under the name most screens read it by. */
        val message: String get() = desc
    }
}
