package app.widget.base;

import dragging.DragCallback;

/**
 * Base type for drag callbacks.
 */
public abstract class DragCallbackBase extends DragCallback {}
