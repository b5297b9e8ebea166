package viewsupport;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewRegistry {
    /** Data kept per view, dropped with the view. */
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();
}
