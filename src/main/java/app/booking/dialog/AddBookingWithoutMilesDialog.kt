/*
 * Shows a dialog saying a booking was added without miles. The header carries the PNR, and the
 * body text is picked from the error. The single button and any outside dismissal both call the
 * same onDismiss, so the caller alone decides what closing means. A preview renders it with sample
 * values.
 */
package app.booking.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.resource.DimenIds
import app.resource.DrawableIds
import app.resources3.ResourceIds
import app.ui.dialog.DefaultDialog
import app.ui.preview.PreviewComponentContainer
import designsystem.AppTheme
import booking.BookingError

@Composable
fun AddBookingWithoutMilesDialog(
    onDismiss: () -> Unit,
    error: BookingError,
    pnr: String,
) {
    // Only NAME_MISMATCH gets its own message. Every other BookingError, such as GENERAL, falls
    // through to the default text.
    val message = when (error) {
        BookingError.NAME_MISMATCH -> stringResource(id = ResourceIds.nameMismatchMessage)
        else -> stringResource(id = ResourceIds.defaultMessage)
    }
    // isVisible is fixed to true, so the dialog shows exactly while a caller composes this
    // function.
    DefaultDialog(
        header = stringResource(id = ResourceIds.titleWithPnr, pnr),
        isVisible = true,
        text = message,
        primaryText = stringResource(id = ResourceIds.primaryButtonLabel),
        onPrimaryClick = onDismiss,
        onDismiss = onDismiss,
        headerContent = {
            // Centered icon on top of the dialog's regular content
            Icon(
                painter = painterResource(id = DrawableIds.closeIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(id = DimenIds.dialogIconSize))
                    .align(Alignment.CenterHorizontally),
                tint = AppTheme.colors.onSurface
            )
        }
    )
}

@Preview
@Composable
private fun AddBookingWithoutMilesDialogPreview() {
    PreviewComponentContainer {
        // GENERAL is passed here, so the preview shows the default message under the header for
        // PNR 12345.
        AddBookingWithoutMilesDialog(
            onDismiss = {},
            error = BookingError.GENERAL,
            pnr = "12345"
        )
    }
}
