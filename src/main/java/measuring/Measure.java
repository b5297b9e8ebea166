package measuring;

/**
 * One measure request (how each side is sized, and its size) and the measurer's answer.
 */
public final class Measure {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public boolean lastMeasure;

    public int measuredWidth;
    public int measuredHeight;
    public boolean measuredHasBaseline;
    public int measuredBaseline;
    /** Set by the measurer when the widget needs another pass. */
    public boolean needsRemeasure;
}
