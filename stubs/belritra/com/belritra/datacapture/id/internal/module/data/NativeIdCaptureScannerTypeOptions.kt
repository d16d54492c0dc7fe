// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

/** Zones a single-side scanner reads. */
class NativeIdCaptureScannerTypeOptions(
    val barcode: Boolean,
    val machineReadableZone: Boolean,
    val visualInspectionZone: Boolean,
)
