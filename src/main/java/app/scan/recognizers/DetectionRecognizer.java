/*
 * Contract for a scanner overlay. createView builds its view and hooks into the recognition
 * listener; onPointsDetection, setOrientation and clear then drive that view. NONE is a do-nothing
 * implementation that the factory returns for unhandled types.
 */
package app.scan.recognizers;

import app.scan.callbacks.RecognitionListener;

import app.scan.overlay.OverlayHost;

import android.view.View;

import com.microblink.blinkid.metadata.detection.points.DisplayablePointsDetection;

public interface DetectionRecognizer {
    /**
     * NONE.createView returns null, so callers using it must handle a missing view; its other
     * methods ignore their input.
     */
    DetectionRecognizer NONE = new DetectionRecognizer() {
        @Override
        public void onPointsDetection(DisplayablePointsDetection pointsDetection) {
            // not impl
        }

        @Override
        public void setOrientation(int orientation) {
            // not impl
        }

        @Override
        public View createView(OverlayHost scannerFragment, RecognitionListener recognitionCallback) {
            return null;
        }

        @Override
        public void clear() {
            // not impl
        }
    };

    void onPointsDetection(DisplayablePointsDetection pointsDetection);

    void setOrientation(int orientation);

    View createView(OverlayHost recognizer, RecognitionListener recognitionCallback);

    void clear();
}
