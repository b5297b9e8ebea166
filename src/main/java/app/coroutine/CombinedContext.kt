/*
 * Holds an immutable chain of context elements that grows to the right. Each node holds one
 * element and the context to its left, and the chain ends in a plain element. Lookup runs from the
 * newest element to the oldest, fold visits the oldest first, and minusKey rebuilds only the nodes
 * to the right of the removed element. Equality ignores order: two chains are equal when they have
 * the same length and every element of one is found under its key in the other.
 */
package app.coroutine

import java.io.Serializable

class CombinedContext(
    private val left: AppContext,
    private val element: ContextElement
) : AppContext, Serializable {
    override operator fun <E : ContextElement> get(key: ContextKey<E>): E? {
        var cur = this
        while (true) {
            // The newest element is checked first, so a key present twice resolves to the
            // rightmost one.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: ContextKey<*>): AppContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // When only this element remains, it is returned alone rather than wrapped.
            newLeft === EmptyContext.instance -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    private fun size(): Int {
        var cur = this
        // A node holds its element and at least one more on its left, so two nested nodes holding
        // a, b and c count 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: ContextElement): Boolean =
        get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The end of the chain is a lone element and must match as well.
                return contains(next as ContextElement)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is CombinedContext && other.size() == size() && other.containsAll(
            this
        )
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
