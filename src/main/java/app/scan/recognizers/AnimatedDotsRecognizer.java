/*
 * Drives an AnimatedDotsView overlay for scanning. createView builds the view, adds it to the
 * overlay host, and registers handleResult with the recognition listener. After that, point
 * detections of type OCR_RESULT, orientation changes and clear requests are forwarded to the view.
 * Every other method uses view, so createView must run first, or they throw NullPointerException.
 */
package app.scan.recognizers;

import app.scan.callbacks.RecognitionListener;

import app.scan.detection.DetectionType;

import app.scan.overlay.OverlayHost;

import app.scan.result.DetectionResult;

import app.scan.views.AnimatedDotsView;

import android.view.View;

import com.microblink.blinkid.metadata.detection.points.DisplayablePointsDetection;

public class AnimatedDotsRecognizer implements DetectionRecognizer {

    private AnimatedDotsView view;

    /**
     * Reached only through the handler registered in createView, so view is already set when it
     * runs.
     */
    private void handleResult(DetectionResult detectionResult) {
        view.handleResult(detectionResult);
    }

    @Override
    public void onPointsDetection(DisplayablePointsDetection pointsDetection) {
        // Compares by reference with OCR_RESULT; detections of any other type are dropped.
        if (pointsDetection.c() == DetectionType.OCR_RESULT) {
            view.onPointsDetection(pointsDetection);
        }
    }

    @Override
    public void setOrientation(int orientation) {
        view.setHostActivityOrientation(orientation);
    }

    @Override
    public View createView(OverlayHost recognizer, RecognitionListener recognitionCallback) {
        // Each call builds and adds a new view and rebinds the result handler; any earlier view is
        // not removed here.
        view = new AnimatedDotsView(
                recognizer.getContext(),
                recognizer.getHostScreenOrientation(),
                recognizer.getInitialOrientation()
        );
        recognizer.addView(view);
        recognitionCallback.setResultHandler(this::handleResult);
        return view;
    }

    @Override
    public void clear() {
        view.clear();
    }
}
