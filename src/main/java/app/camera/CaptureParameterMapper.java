/*
 * Converts one camera2 capture result into native capture parameters, writing only the values the
 * result actually carries. The static applyCaptureResult reads exposure time, aperture, focus
 * distance, lens intrinsics, sensitivity, exposure compensation and flash state. It inserts each
 * present value under its parameter key. An instance owns a capture buffer, capture settings and a
 * GeneralConfig built with a reference back to this mapper.
 */
package app.camera;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import app.device.CameraProperties;

import com.belritra.datacapture.core.internal.module.source.CaptureBuffer;
import com.belritra.datacapture.core.internal.module.source.CaptureSettings;
import com.belritra.datacapture.core.internal.sdk.data.NativeCameraCaptureParameterKey;
import com.belritra.datacapture.core.internal.sdk.data.NativeCameraCaptureParameters;

/**
 * Maps Android camera capture results to native capture parameters.
 */
public final class CaptureParameterMapper {

    /**
     * Sized by the constructor's bufferSize argument.
     */
    public final CaptureBuffer buffer;

    public final CaptureSettings settings;

    public final GeneralConfig listener;

    public CaptureParameterMapper(int bufferSize) {
        this.buffer = new CaptureBuffer(bufferSize);
        // This mapper is passed on before settings is assigned, so settings is still null if
        // GeneralConfig reads it during its own construction.
        this.listener = new GeneralConfig(this);
        this.settings = new CaptureSettings();
    }

    /**
     * Applies capture result data to camera capture parameters.
     */
    public static final void applyCaptureResult(
            CaptureParameterMapper mapper,
            NativeCameraCaptureParameters parameters,
            CaptureResultBase capture,
            CameraProperties exposureSource) {
        // A null capture means nothing to map, and parameters are left untouched.
        if (capture == null) {
            return;
        }
        // The cast assumes each capture passed in is a CaptureResultWrapper, and any other subtype
        // throws ClassCastException.
        CaptureResultWrapper captureResult = (CaptureResultWrapper) capture;

        // Exposure time
        Long exposureNs = captureResult.result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        // Converts nanoseconds to seconds: for example, 33,333,333 ns becomes about 0.0333 s.
        Number exposureSeconds = exposureNs != null ? (float) (exposureNs * 1e-9) : null;
        if (exposureSeconds != null) {
            parameters.insertFloat(NativeCameraCaptureParameterKey.EXPOSURE_TIME,
                    exposureSeconds.floatValue());
        }

        // F-number
        Number fNumber = captureResult.result.get(CaptureResult.LENS_APERTURE);
        if (fNumber != null) {
            parameters.insertFloat(NativeCameraCaptureParameterKey.F_NUMBER,
                    fNumber.floatValue());
        }

        // Lens focusing distance
        Number focusDistance;
        Integer afState = captureResult.result.get(CaptureResult.CONTROL_AF_STATE);
        // The requested focus distance can replace the reported one only while autofocus is
        // inactive.
        if (afState != null && afState == CaptureResult.CONTROL_AF_STATE_INACTIVE) {
            CaptureRequest request = captureResult.result.getRequest();
            Integer afMode = (Integer) request.get(CaptureRequest.CONTROL_AF_MODE);
            Integer lensState = (Integer) captureResult.result.get(CaptureResult.LENS_STATE);
            Float actualFocusDistance = captureResult.result.get(CaptureResult.LENS_FOCUS_DISTANCE);
            Float requestFocusDistance =
                    (Float) captureResult.result.getRequest().get(CaptureRequest.LENS_FOCUS_DISTANCE);

            // The requested distance is used only when AF is off, the lens is not moving and
            // request and result differ by under 0.05 diopters. For example, a request of 2.0 with
            // a reported 1.97 differs by 0.03, so 2.0 is inserted.
            boolean useRequestFocusDistance =
                    afMode != null
                            && lensState != null
                            && actualFocusDistance != null
                            && requestFocusDistance != null
                            && afMode == CaptureRequest.CONTROL_AF_MODE_OFF
                            && lensState != CaptureResult.LENS_STATE_MOVING
                            && Math.abs(requestFocusDistance - actualFocusDistance) < 0.05f;

            if (useRequestFocusDistance) {
                focusDistance =
                        (Float)
                                captureResult.result
                                        .getRequest()
                                        .get(CaptureRequest.LENS_FOCUS_DISTANCE);
            } else {
                focusDistance =
                        (Float) captureResult.result.get(CaptureResult.LENS_FOCUS_DISTANCE);
            }
        } else {
            focusDistance =
                    (Float) captureResult.result.get(CaptureResult.LENS_FOCUS_DISTANCE);
        }
        if (focusDistance != null) {
            parameters.insertFloat(NativeCameraCaptureParameterKey.LENS_FOCUSING_DISTANCE,
                    focusDistance.floatValue());
        }

        // Camera intrinsics
        float[] intrinsics = captureResult.getIntrinsics();
        // Five values are read in order: focal length x and y, principal point x and y, then skew.
        if (intrinsics != null) {
            parameters.insertFloat(NativeCameraCaptureParameterKey.FOCAL_LENGTH_IN_PIXELS_X,
                    intrinsics[0]);
            parameters.insertFloat(NativeCameraCaptureParameterKey.FOCAL_LENGTH_IN_PIXELS_Y,
                    intrinsics[1]);
            parameters.insertFloat(NativeCameraCaptureParameterKey.PRINCIPAL_POINT_IN_PIXELS_X,
                    intrinsics[2]);
            parameters.insertFloat(NativeCameraCaptureParameterKey.PRINCIPAL_POINT_IN_PIXELS_Y,
                    intrinsics[3]);
            parameters.insertFloat(NativeCameraCaptureParameterKey.AXIS_SKEW,
                    intrinsics[4]);
        }

        // ISO sensitivity
        Integer iso = captureResult.result.get(CaptureResult.SENSOR_SENSITIVITY);
        if (iso != null) {
            // Sensitivity is an integer ISO value but is stored as a float.
            parameters.insertFloat(NativeCameraCaptureParameterKey.ISO,
                    iso.intValue());
        }

        // Exposure bias
        Number exposureCompensation =
                (Integer) captureResult.result.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION);
        if (exposureCompensation != null) {
            // Compensation is reported in steps, and multiplying by the step size gives the bias.
            // For example, 2 steps of 1/3 EV give about 0.667.
            float exposureCompensationStep = exposureSource.getExposureCompensationStep().floatValue();
            parameters.insertFloat(NativeCameraCaptureParameterKey.EXPOSURE_BIAS_VALUE,
                    exposureCompensation.intValue() * exposureCompensationStep);
        }

        // Flash enabled
        Number flashState = (Integer) captureResult.result.get(CaptureResult.FLASH_STATE);
        if (flashState != null) {
            // FIRED and PARTIAL count as enabled, and any other reported flash state records
            // false.
            boolean flashEnabled =
                    flashState.intValue() == CaptureResult.FLASH_STATE_FIRED
                            || flashState.intValue() == CaptureResult.FLASH_STATE_PARTIAL;
            parameters.insertBool(NativeCameraCaptureParameterKey.FLASH_ENABLED, flashEnabled);
        }
    }
}
