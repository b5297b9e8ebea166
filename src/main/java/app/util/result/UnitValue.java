package app.util.result;

import java.io.Serializable;

public final class UnitValue implements Serializable {

    public final static UnitValue INSTANCE = new UnitValue();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
