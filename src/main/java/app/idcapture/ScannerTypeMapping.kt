/*
 * Converts a ScannerType to the native scanner type and back.
 */
package app.idcapture

import com.belritra.datacapture.id.internal.module.data.NativeIdCaptureScannerType
import com.belritra.datacapture.id.internal.module.data.NativeIdCaptureScannerTypeOptions

/**
 * SingleSideScanner passes its barcode, machine-readable zone and visual inspection zone flags in
 * that order.
 */
fun ScannerType.toNativeScannerType(): NativeIdCaptureScannerType = when (this) {
    is FullScanner -> NativeIdCaptureScannerType.full()
    is SingleSideScanner -> NativeIdCaptureScannerType.simple(
        NativeIdCaptureScannerTypeOptions(
            barcode, machineReadableZone, visualInspectionZone
        )
    )
}

fun NativeIdCaptureScannerType.fromNativeScannerType(): ScannerType {
    return when {
        // A full native type ignores the per-zone flags, and any other type becomes a single-side
        // scanner with them.
        isFull -> FullScanner()
        else -> SingleSideScanner(
            isBarcodeEnabled, isMrzEnabled, isVizEnabled
        )
    }
}
