/*
 * Capture callback that overrides nothing, keeping the base class's no-op handlers.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSessionCallback extends CameraCaptureSession.CaptureCallback {
}
