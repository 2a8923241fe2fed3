package resource

/** A loaded value with its state; a value given alone is a success. */
class Resource<T>(val state: ResourceState, val data: T?) {
    constructor(state: ResourceState) : this(state, null)
    constructor(data: T) : this(ResourceState.Success, data)
}
