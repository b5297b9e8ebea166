package app.util.result;

import java.io.Serializable;

import shared.SentinelValue;

public abstract class LazyDefaults implements Serializable {

    public static final SentinelValue UNINITIALIZED = new SentinelValue();

}
