/*
 * Stateless ScreenHistory implementation exposed as one shared DEFAULT instance.
 */
package app.camera;

public final class DefaultCameraConfig implements ScreenHistory {

   public static final DefaultCameraConfig DEFAULT = new DefaultCameraConfig();
}
