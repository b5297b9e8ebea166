package app.util.result;

/**
 * Runtime exception carrying a detail message.
 */
public final class LazyAccessException extends RuntimeException {

    /**
     * Constructs an instance of this exception with an associated detail message.
     */
    public LazyAccessException(final String message) {
        super(message);
    }
}
