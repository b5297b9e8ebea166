package app.coroutine

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CombinedContextTest {
    private class Key : ContextKey<Named>

    private data class Named(override val key: ContextKey<*>, val name: String) : ContextElement {
        override fun toString() = name
    }

    private val a = Named(Key(), "a")
    private val b = Named(Key(), "b")
    private val c = Named(Key(), "c")

    @Test
    fun newestElementOfKeyWinsAndFoldListsOldestFirst() {
        val newerA = Named(a.key, "a2")
        val context = CombinedContext(CombinedContext(a, b), newerA)
        @Suppress("UNCHECKED_CAST")
        assertSame(newerA, context[a.key as ContextKey<Named>])
        assertNull(CombinedContext(a, b)[Key()])
        assertEquals("[a, b, a2]", context.toString())
    }

    @Test
    fun minusKeyDropsElementDownToOneAlone() {
        val abc = CombinedContext(CombinedContext(a, b), c)
        assertEquals(CombinedContext(a, c), abc.minusKey(b.key))
        assertSame(b, CombinedContext(a, b).minusKey(a.key))
        assertSame(a, CombinedContext(a, b).minusKey(b.key))
        assertSame(abc, abc.minusKey(Key()))
    }

    @Test
    fun equalRegardlessOfOrderButNotOfSize() {
        assertEquals(CombinedContext(a, b), CombinedContext(b, a))
        assertEquals(CombinedContext(a, b).hashCode(), CombinedContext(b, a).hashCode())
        assertNotEquals(CombinedContext(a, b), CombinedContext(CombinedContext(a, b), c))
        assertNotEquals(CombinedContext(a, b), CombinedContext(a, c))
    }
}
