/*
 * Returns the additional name information of a VIZ result, so buildNativeVizResult can merge this
 * field across the scanned sides.
 */
package com.belritra.datacapture.id.internal.module

import com.microblink.blinkid.entities.recognizers.blinkid.generic.StringResult
import com.microblink.blinkid.entities.recognizers.blinkid.generic.viz.VizResult

internal object AdditionalNameExtractor : (VizResult) -> StringResult? {
    override fun invoke(vizResult: VizResult) = vizResult.additionalNameInformation
}
