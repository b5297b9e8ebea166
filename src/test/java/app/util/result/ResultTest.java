package app.util.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ResultTest {

    @Test
    public void pairAndFailureCompareByValue() {
        assertEquals(new Pair("a", null), new Pair("a", null));
        assertEquals(new Pair("a", null).hashCode(), new Pair("a", null).hashCode());
        assertNotEquals(new Pair("a", 1), new Pair("a", 2));
        assertEquals("(a, null)", new Pair("a", null).toString());

        IllegalStateException cause = new IllegalStateException("x");
        assertEquals(new Failure(cause), new Failure(cause));
        assertNotEquals(new Failure(cause), new Failure(new IllegalStateException("x")));
        assertEquals("Failure(java.lang.IllegalStateException: x)", new Failure(cause).toString());
        assertEquals("kotlin.Unit", UnitValue.INSTANCE.toString());
    }

    @Test
    public void synchronizedLazyInitialisesOnceThenDropsInitializer() {
        List<String> made = new ArrayList<>();
        SynchronizedLazy lazy = new SynchronizedLazy(() -> {
            made.add("value");
            return "value" + made.size();
        });
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("value1", lazy.getValue());
        assertEquals("value1", lazy.getValue());
        assertEquals("value1", lazy.toString());
        assertEquals(1, made.size());
        assertNull(lazy.initializer);
    }
}
