package measurers;

import measuring.Measure;
import widgets.Widget;

public interface Measurer {
    /** Measures the widget as the request asks and writes the results into it. */
    void measure(Widget widget, Measure measure);
}
