/*
 * Hosts that dialog in a dialog fragment. The PNR and error are read from the fragment's argument
 * bundle, which the chainable setters fill beforehand.
 */
package app.booking.dialog

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.locale2.lazyNone
import app.resource.ComposeDialogFragment
import booking.BookingError
import ui.fragment.ensureArguments

class AddBookingWithoutMilesDialogFragment : ComposeDialogFragment() {
    private val pnr: String by lazyNone { ensureArguments().readPnr() }
    private val error: BookingError by lazyNone { ensureArguments().parseError() }

    @Composable
    override fun CreateComposeView() {
        val onDismiss = { dismiss() }
        AddBookingWithoutMilesDialog(
            onDismiss = onDismiss,
            error = error,
            pnr = pnr
        )
    }

    /**
     * The setters return the fragment for chaining and write to the same bundle the delegated
     * properties read, so call them before showing.
     */
    fun withPnr(value: String) = apply {
        ensureArguments().putString(PNR_TAG, value)
    }

    fun withError(value: BookingError) = apply {
        ensureArguments().putString(ERROR_TAG, value.name)
    }

    /**
     * A missing PNR becomes an empty string rather than null.
     */
    private fun Bundle.readPnr() = getString(PNR_TAG).orEmpty()

    /**
     * A missing or unknown name, such as "FOO", makes valueOf throw; runCatching turns that into
     * null, which falls back to GENERAL.
     */
    private fun Bundle.parseError() = (getString(ERROR_TAG)
        ?.let { name -> runCatching { BookingError.valueOf(name) }.getOrNull() }
        ?: BookingError.GENERAL)

    private companion object {
        private const val PNR_TAG = "pnr"
        private const val ERROR_TAG = "errorOnAddingMiles"
    }
}
