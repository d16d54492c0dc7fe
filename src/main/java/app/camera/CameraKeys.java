package app.camera;

import android.hardware.camera2.CaptureRequest;

/**
 * A collection of custom {@link CaptureRequest.Key}s.
 */
public abstract class CameraKeys {

    /**
     * Vendor key for the barcode app mode.
     */
    public static final CaptureRequest.Key BARCODE_APP_MODE =
            new CaptureRequest.Key<>("samsung.android.control.setBarcodeApp", int.class);
}
