package app.coroutine

/**
 * A set of elements, each found by its key.
 */
interface AppContext {
    operator fun <E : ContextElement> get(key: ContextKey<E>): E?

    /** Runs the operation over the elements, oldest first. */
    fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R

    /** This context without the element of the key. */
    fun minusKey(key: ContextKey<*>): AppContext
}
