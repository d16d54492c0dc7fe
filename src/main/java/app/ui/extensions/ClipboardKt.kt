/*
 * Copies plain text to the system clipboard and builds the "operated by" line for a flight from
 * nullable carrier data.
 */
package app.ui.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import app.ext.showShortToast
import app.locale2.truncate
import app.resources3.ResourceIds

internal fun Context.copyToClipboard(clipboardLabel: String, clipboardContent: String) {
    // Blank content is ignored, so nothing is copied and no toast shows.
    if (!clipboardContent.isBlank()) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(clipboardLabel, clipboardContent)
        clipboard.setPrimaryClip(clip)

        // API 33 and later show their own system confirmation of copies, so the toast runs only up
        // to API 32.
        if (Build.VERSION.SDK_INT <= 32) {
            showShortToast(ResourceIds.copied_to_clipboard)
        }
    }
}

fun Context.getOperatingCarrierText(
    operatingAirlineName: String?,
    operatingFlightNumber: String?
): String {
    // A null or blank airline gives an empty string, and a null flight number selects the format
    // without a number.
    return operatingAirlineName?.takeIf { !it.isBlank() }?.let {
        val truncatedValue = it.truncate(23)

        operatingFlightNumber?.let { nnOperatingFlightNumber ->
            getString(ResourceIds.operated_by_flight, truncatedValue, nnOperatingFlightNumber)
        } ?: getString(ResourceIds.operated_by, truncatedValue)
    }.orEmpty()
}
