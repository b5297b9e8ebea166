package androidx.activity;

public final class StringBuilders {

    /** A StringBuilder that starts with the given text. */
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
