// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

/** Full scanning (both sides, all zones) or single-side scanning of chosen zones. */
class NativeIdCaptureScannerType private constructor(
    val isFull: Boolean,
    private val options: NativeIdCaptureScannerTypeOptions,
) {
    val isBarcodeEnabled: Boolean get() = options.barcode
    val isMrzEnabled: Boolean get() = options.machineReadableZone
    val isVizEnabled: Boolean get() = options.visualInspectionZone

    companion object {
        @JvmStatic
        fun full(): NativeIdCaptureScannerType =
            NativeIdCaptureScannerType(true, NativeIdCaptureScannerTypeOptions(true, true, true))

        @JvmStatic
        fun simple(options: NativeIdCaptureScannerTypeOptions): NativeIdCaptureScannerType =
            NativeIdCaptureScannerType(false, options)
    }
}
