package app.coroutine

/**
 * The key that an element of type E is found by.
 */
interface ContextKey<E : ContextElement>
