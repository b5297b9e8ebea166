package app.util.result;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A pair of two values with value semantics: two pairs are equal if both components are equal.
 */
public final class Pair implements Serializable {

    /** The first value. */
    public final Object first;

    /** The second value. */
    public final Object second;

    public Pair(final Object first, final Object second) {
        super();
        this.first = first;
        this.second = second;
    }

    /** Returns string representation of the pair including its first and second values. */
    @Override
    public final String toString() {
        return "(" + first + ", " + second + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Pair)) return false;

        Pair p = (Pair) o;
        if (!Intrinsics.areEqual(this.first, p.first)) return false;
        if (!Intrinsics.areEqual(this.second, p.second)) return false;

        return true;
    }

    /**
     * Returns hash code of the pair including its first and second values.
     */
    @Override
    public final int hashCode() {
        return ((this.first == null) ? 0 : this.first.hashCode()) * 31 +
               ((this.second == null) ? 0 : this.second.hashCode());
    }
}
