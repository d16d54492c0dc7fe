/*
 * Empty marker interface, implemented by DataSourceHolder.
 */
package app.camera;

public interface DataSourceMarker {
}
