package app.coroutine

/**
 * The context without elements.
 */
class EmptyContext private constructor() : AppContext {
    override fun <E : ContextElement> get(key: ContextKey<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R = initial

    override fun minusKey(key: ContextKey<*>): AppContext = this

    companion object {
        @JvmField
        val instance = EmptyContext()
    }
}
