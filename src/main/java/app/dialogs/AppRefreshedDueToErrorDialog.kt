/*
 * Shows a full-screen dialog saying the app was refreshed after an error, drawn in Compose inside
 * a box with the theme's background and centered content. The primary button and the dialog's own
 * dismiss request both call dismiss(). That dismissal reaches onDismiss, which runs the callback
 * set through setOnDismissCallback, if there is one.
 */
package app.dialogs

import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog.alert.FullscreenAlertDialogTheme
import app.resources3.ResourceIds
import app.resource.StyleIds
import app.ui.dialog.DefaultDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppRefreshedDueToErrorDialog : BaseHiltFragment() {
    /**
     * Kept only in this instance's memory. When it is null, dismissal notifies no one.
     */
    private var onDismissCallback: (() -> Unit)? = null

    @Composable
    override fun CreateComposeView() {
        val theme = FullscreenAlertDialogTheme.current

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(theme.backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            // isVisible is fixed to true, so the dialog stays on screen until the fragment is
            // dismissed.
            DefaultDialog(
                header = stringResource(ResourceIds.app_refreshed_dialog_title),
                isVisible = true,
                primaryText = stringResource(ResourceIds.missed_connection_button_cta),
                text = stringResource(ResourceIds.app_refreshed_dialog_message),
                onPrimaryClick = { dismiss() },
                onDismiss = { dismiss() },
                primaryContentDescription = stringResource(ResourceIds.missed_connection_button_cta)
            )
        }
    }

    fun setOnDismissCallback(callback: (() -> Unit)?) {
        onDismissCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen dialog style with no title. It is set in onCreate, before the
        // fragment builds its dialog.
        setStyle(STYLE_NO_TITLE, StyleIds.fullScreenDialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs only after the base dismissal handling has finished.
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    companion object
}
