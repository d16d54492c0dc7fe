package app.hilt.screen

import androidx.annotation.StringRes

/**
 * Title and message of an error dialog, as string resources.
 */
data class ErrorDialogParams(
    @StringRes val titleTextKey: Int,
    @StringRes val messageTextKey: Int,
)
