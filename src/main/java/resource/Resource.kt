package resource

import errors.resolve

/** A loaded value with its state; a value given alone is a success. */
class Resource<T>(val state: ResourceState, val data: T?) {
    constructor(state: ResourceState) : this(state, null)
    constructor(data: T) : this(ResourceState.Success, data)
    /** A failure, with the code and description the error resolver gives the throwable. */
    constructor(throwable: Throwable) : this(throwable.resolve().let { ResourceState.Error(it.code, it.desc) }, null)

    companion object {
        fun <T> error(throwable: Throwable) = Resource<T>(throwable)
    }
}
