package wb

/** A loaded value with its state, under the name first-commit Kotlin files import: resource.Resource. */
typealias Resource<T> = resource.Resource<T>

// ResourceState gets no alias here: its states (ResourceState.Error, ...) are nested classes, which
// a typealias does not reach.
