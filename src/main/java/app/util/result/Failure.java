package app.util.result;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/*
 * Holds the exception of a failed result.
 */
public final class Failure implements Serializable {

    public Failure(final Throwable cause) {
        super();
        this.cause = cause;
    }

    /**
     * The exception that caused the failure.
     */
    public final Throwable cause;

    @Override
    public final String toString() {
        final StringBuilder r = new StringBuilder().append("Failure(");
        return r.append(this.cause).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof Failure &&
               Intrinsics.areEqual(this.cause, ((Failure) o).cause);
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }
}
