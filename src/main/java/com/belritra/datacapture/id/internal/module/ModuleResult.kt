/*
 * Carries the outcome of a recognition step: either its success type or the thrown error.
 */
package com.belritra.datacapture.id.internal.module

import com.microblink.blinkid.recognition.RecognitionSuccessType

internal sealed class ModuleResult {
    class Success(val type: RecognitionSuccessType) : ModuleResult()

    class Failure(val error: Throwable) : ModuleResult()
}
