/*
 * Reports the model "m100" and applies the exposure compensation from settings, raised to -1.0f if
 * lower; for example, -2.0f is applied as -1.0f.
 */
package device.camera

import android.hardware.Camera
import app.device.CameraConfig

/**
 * Camera fix for the M100 device.
 */
public object M100CameraConfig : CameraConfig() {
  public override fun getModel(): String {
    return "m100"
  }

  public override fun applyCameraParameters(camParams: Camera.Parameters) {
    CameraConfig.setExposureCompensation(camParams, Math.max(settings.exposureCompensation, -1.0f))
  }
}
