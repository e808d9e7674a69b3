/*
 * constraints arrives as one long; an implementation returns what the scope's layout call builds.
 */
package unnamed;

import java.util.List;

/**
 * Measures a layout's children within constraints and sizes the layout.
 */
public interface MeasurePolicy {
    MeasureResult measure(MeasureScope scope, List measurables, long constraints);
}
