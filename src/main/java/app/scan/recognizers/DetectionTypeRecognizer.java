/*
 * Forwards point detections of one fixed DetectionType to a DetectionTypeView. Unlike the other
 * recognizers, createView neither adds the view to the host nor registers a result handler, so the
 * caller must place the returned view itself. Methods other than createView dereference view, so
 * createView must run first.
 */
package app.scan.recognizers;

import app.scan.callbacks.RecognitionListener;

import app.scan.detection.DetectionType;

import app.scan.overlay.OverlayHost;

import app.scan.resources.DetectionColors;

import app.scan.views.DetectionTypeView;

import android.content.Context;
import android.view.View;

import com.microblink.blinkid.metadata.detection.points.DisplayablePointsDetection;

public class DetectionTypeRecognizer implements DetectionRecognizer {

    /**
     * Fixed at construction; it selects both which detections are forwarded and which view
     * constructor createView uses.
     */
    private final DetectionType detectionType;
    private DetectionTypeView view;

    public DetectionTypeRecognizer(DetectionType type) {
        detectionType = type;
    }

    @Override
    public void onPointsDetection(DisplayablePointsDetection pointsDetection) {
        // A reference comparison against the configured type; non-matching detections are ignored.
        if (pointsDetection.c() == detectionType) {
            view.onPointsDetection(pointsDetection);
        }
    }

    @Override
    public void setOrientation(int orientation) {
        view.setHostActivityOrientation(orientation);
    }

    @Override
    public View createView(OverlayHost recognizer, RecognitionListener recognitionCallback) {
        Context ctx = recognizer.getContext();
        // MRTD_DETECTION uses the extended constructor with the value 7 and the color from
        // DetectionColors.mrtdDetectionColor. Every other type gets the three-argument view.
        if (detectionType == DetectionType.MRTD_DETECTION) {
            view = new DetectionTypeView(ctx, null, recognizer.getHostScreenOrientation(),
                    7, ctx.getResources().getColor(DetectionColors.mrtdDetectionColor));
        } else {
            view = new DetectionTypeView(ctx, null,
                    recognizer.getHostScreenOrientation());
        }
        // The recognitionCallback parameter is not used here.
        return view;
    }

    @Override
    public void clear() {
        view.clear();
    }
}
