/*
 * Backend used where ID scanning can't run on the device ABI. Every settings update returns
 * UNSUPPORTED_ABI. getLastError reports an initialization error with the message from abiError.
 * The other methods return null or do nothing.
 */
package com.belritra.datacapture.id.internal.module

import backend.IdCaptureBackendListener
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings

internal class UnsupportedAbiIdCaptureBackend :
    NativeIdCaptureBackend(),
    IdCaptureBackendListener {

    /**
     * Only its message is used, by getLastError.
     */
    private val abiError =
        FrameResult.ErrorResult("x86 and x86_64 ABIs are not supported for ID scanning.")

    override fun updateSettings(idCaptureSettings: NativeIdCaptureSettings): NativeIdCaptureBackendInitializationError {
        return NativeIdCaptureBackendInitializationError.UNSUPPORTED_ABI
    }

    override fun getLastIssue(): NativeIdCaptureIssue? = null

    override fun getLastResult(): NativeCapturedId? = null

    /**
     * A new error object is built on each call, always of the initialization type.
     */
    override fun getLastError(): NativeIdCaptureBackendError {
        return NativeIdCaptureBackendError.create(
            NativeIdCaptureBackendErrorType.INITIALIZATION_ERROR,
            abiError.message
        )
    }

    override fun processFrame(imageBuffer: NativeImageBuffer) = Unit

    override fun reset(hardReset: Boolean) = Unit

    override fun setDetectionOnlyMode(detectionOnlyMode: Boolean) = Unit

    override fun getLocalizedOnlyId(): NativeLocalizedOnlyId? = null

    override fun dispose() = Unit
}
