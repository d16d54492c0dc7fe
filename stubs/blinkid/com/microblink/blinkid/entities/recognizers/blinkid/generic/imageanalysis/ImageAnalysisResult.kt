// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.entities.recognizers.blinkid.generic.imageanalysis

/** Findings on the document image. */
class ImageAnalysisResult(val realIdDetectionStatus: ImageAnalysisDetectionStatus)
