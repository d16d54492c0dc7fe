/*
 * Outcome of one processed frame: nothing, a captured ID, a document that was only located (with a
 * wrong-side flag), or an error message.
 */
package com.belritra.datacapture.id.internal.module

import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId

internal sealed class FrameResult {
    object EmptyResult : FrameResult()

    class CapturedResult(val capturedId: NativeCapturedId) : FrameResult()

    class LocalizedResult(
        val localizedId: NativeLocalizedOnlyId,
        val isScanningWrongSide: Boolean,
    ) : FrameResult()

    class ErrorResult(val message: String?) : FrameResult()
}
