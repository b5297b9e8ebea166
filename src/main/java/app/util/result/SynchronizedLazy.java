package app.util.result;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import shared.SentinelValue;

/**
 * A lazy value that uses the {@link #lock} mutex to synchronize access from multiple threads.
 */
public final class SynchronizedLazy implements Serializable {

    /**
     * Initializes the lazy value with an initializer.
     * @param initializer Function for lazy initialization.
     */
    public SynchronizedLazy(final Function0 initializer) {
        super();
        this.initializer = initializer;
        this.cachedValue = SentinelValue.UNSET;
        this.lock = this;
    }

    /**
     * Contains the initializer if the value was not initialized yet, `null` otherwise.
     */
    public Function0 initializer;
    /**
     * Cached value once initialized, {@link SentinelValue#UNSET} before.
     */
    public volatile Object cachedValue;
    /**
     * Used for synchronization and mutual exclusion of multiple threads.
     */
    public final Object lock;

    /**
     * Gets the lazily initialized value.
     *
     * The first call applies the {@link #initializer} passed to the constructor.
     * All the following calls return the same instance.
     * @return The lazily initialized value.
     */
    public final Object getValue() {
        // Read cachedValue only once
        final Object _initValue = this.cachedValue;
        // if cachedValue is initialized then it cannot be changed
        if (_initValue != SentinelValue.UNSET) return _initValue;

        synchronized (this.lock) {
            Object typedValue = this.cachedValue;
            if (typedValue == SentinelValue.UNSET) {
                typedValue = this.initializer.invoke();
                this.cachedValue = typedValue;
                this.initializer = null;
            }

            return typedValue;
        }
    }

    @Override
    public final String toString() {
        return this.cachedValue != SentinelValue.UNSET ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
