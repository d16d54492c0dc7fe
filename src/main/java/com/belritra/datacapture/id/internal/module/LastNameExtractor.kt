/*
 * Returns the last name field of a VIZ result, so buildNativeVizResult can pick the first
 * non-blank value across sides.
 */
package com.belritra.datacapture.id.internal.module

import com.microblink.blinkid.entities.recognizers.blinkid.generic.StringResult
import com.microblink.blinkid.entities.recognizers.blinkid.generic.viz.VizResult

internal object LastNameExtractor : (VizResult) -> StringResult? {
    override fun invoke(vizResult: VizResult) = vizResult.lastName
}
