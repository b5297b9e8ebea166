package widgets;

/**
 * A widget that lays out others.
 */
public abstract class WidgetContainer extends Widget {
    public abstract void layout();
}
