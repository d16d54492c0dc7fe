// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.metadata

import com.microblink.blinkid.geometry.Quadrilateral
import com.microblink.blinkid.recognition.DetectionStatus

/** Where a document was detected in the frame, and how well. */
class DisplayableQuadDetection(val detectionStatus: DetectionStatus, val displayLocation: Quadrilateral)
