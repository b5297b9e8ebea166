package shared;

import app.util.result.LazyDefaults;

/**
 * A marker value that stands for no value.
 */
public final class SentinelValue {
    /** Marks a value that is not initialised yet. */
    public static final SentinelValue UNSET = LazyDefaults.UNINITIALIZED;
}
