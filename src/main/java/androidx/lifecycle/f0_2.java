package androidx.lifecycle;

/**
 * Initializer of a lazy value.
 */
public interface f0_2 {
    /** Gives the value. */
    Object b();
}
