/*
 * Empty marker interface, implemented by CameraStateHolder.
 */
package app.camera;

public interface CameraStateMarker {
}
