/*
 * Drives a StaticCharsView overlay. createView builds the view and registers handleResult with the
 * listener, so the view changes only through delivered results. Point detections are ignored.
 * Unlike AnimatedDotsRecognizer, the view is not added to the host here.
 */
package app.scan.recognizers;

import app.scan.callbacks.RecognitionListener;

import app.scan.overlay.OverlayHost;

import app.scan.result.DetectionResult;

import app.scan.views.StaticCharsView;

import android.view.View;

import com.microblink.blinkid.metadata.detection.points.DisplayablePointsDetection;

public class StaticCharsRecognizer implements DetectionRecognizer {

    private StaticCharsView view;

    /**
     * Registered in createView, so view is set before any result arrives.
     */
    private void handleResult(DetectionResult detectionResult) {
        view.handleResult(detectionResult);
    }

    @Override
    public void onPointsDetection(DisplayablePointsDetection pointsDetection) {
        // Not implemented.
    }

    @Override
    public void setOrientation(int orientation) {
        // Dereferences view, so it throws NullPointerException if called before createView.
        view.setHostActivityOrientation(orientation);
    }

    @Override
    public View createView(OverlayHost recognizer, RecognitionListener recognitionCallback) {
        view = new StaticCharsView(recognizer.getContext(), null, recognizer.getHostScreenOrientation());
        // Each call replaces the view and rebinds the handler, so later results reach only the
        // newest view.
        recognitionCallback.setResultHandler(this::handleResult);
        return view;
    }

    @Override
    public void clear() {
        view.clear();
    }
}
