/*
 * Scanner type with three per-zone flags, each false unless set.
 */
package app.idcapture

data class SingleSideScanner(
    val barcode: Boolean = false,
    val machineReadableZone: Boolean = false,
    val visualInspectionZone: Boolean = false,
) : ScannerType
