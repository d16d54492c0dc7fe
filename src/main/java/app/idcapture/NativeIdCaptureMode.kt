package app.idcapture

import capture.DataCaptureContext
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture

/**
 * The ID-capture mode of a data capture context: turns capturing on and off and tells its
 * listeners about captured and rejected documents.
 */
class NativeIdCaptureMode private constructor(
    private val wrapper: IdCaptureModeWrapper,
    val context: DataCaptureContext?,
    val settings: IdCaptureSettings,
) {
    /** One native adapter per listener, so removeListener detaches the adapter addListener made. */
    private val adapters = LinkedHashMap<IdCaptureListener, IdCaptureListenerAdapter>()

    var isEnabled: Boolean
        get() = wrapper.getNativeIdCapture().isEnabled()
        set(value) {
            wrapper.setEnabled(value)
        }

    fun _impl(): NativeIdCapture = wrapper.getNativeIdCapture()

    /** Adding the same listener twice has no effect. */
    fun addListener(listener: IdCaptureListener) {
        if (adapters.containsKey(listener)) return
        val adapter = IdCaptureListenerAdapter(listener, this)
        adapters[listener] = adapter
        _impl().addListener(adapter)
    }

    fun removeListener(listener: IdCaptureListener) {
        adapters.remove(listener)?.let { _impl().removeListener(it) }
    }

    companion object {
        fun forDataCaptureContext(context: DataCaptureContext?, settings: IdCaptureSettings): NativeIdCaptureMode =
            NativeIdCaptureMode(
                IdCaptureModeWrapper(NativeIdCapture.create(context?.nativeContext, settings.nativeSettings)),
                context,
                settings,
            )
    }
}
