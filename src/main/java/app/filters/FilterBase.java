/*
 * Records the runtime class name of each filter instance.
 */
package app.filters;

public class FilterBase {
    protected String className;

    public FilterBase() {
        // getClass() is the runtime subclass, so a SpeedFilter stores "app.filters.SpeedFilter".
        this.className = getClass().getName();
    }
}
