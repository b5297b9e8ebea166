package app.coroutine

/**
 * An element of a context, which is a context of one itself.
 */
interface ContextElement : AppContext {
    val key: ContextKey<*>

    @Suppress("UNCHECKED_CAST")
    override operator fun <E : ContextElement> get(key: ContextKey<E>): E? =
        if (this.key == key) this as E else null

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
        operation(initial, this)

    override fun minusKey(key: ContextKey<*>): AppContext =
        if (this.key == key) EmptyContext.instance else this
}
