/*
 * Empty marker interface with no members.
 */
package app.camera;

public interface CaptureMarker {
}
