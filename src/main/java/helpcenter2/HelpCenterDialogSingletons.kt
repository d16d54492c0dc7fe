/*
 * Keeps composable lambdas for help-center dialogs as object properties, so each lambda is created
 * once and the same instance is reused wherever it is passed.
 */
package helpcenter2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.resource.DimenIds
import app.resource.DrawableIds
import spacing.HeaderSpacer

internal object HelpCenterDialogSingletons {
    /**
     * Shows a dialog icon, sized by DimenIds.dialogIconSize, centred horizontally and with no
     * content description, then a HeaderSpacer. It needs a ColumnScope receiver because align
     * comes from that scope.
     */
    val dialogHeader: @Composable ColumnScope.() -> Unit = {
        val textPadding = Modifier.size(dimensionResource(DimenIds.dialogIconSize))
        val titleModifier = textPadding.align(Alignment.CenterHorizontally)
        Icon(
            painterResource(DrawableIds.dialogTitle),
            null,
            titleModifier,
        )
        HeaderSpacer()
    }

    /**
     * Shows the chat-assistant language dialog already open, with callbacks that do nothing.
     */
    private val chatAssistantLanguageDialogPreview: @Composable ColumnScope.() -> Unit = {
        HelpCenterChatAssistantLanguageDialog(
            isShown = true,
            onDismissEvent = {},
            onContinueEvent = {},
        )
    }

    private val dialNumberDialogPreview: @Composable ColumnScope.() -> Unit = {
        HelpCenterDialNumberDialog(
            phoneNumber = "+49-123456789",
            isShown = true,
            onDismissEvent = {},
        )
    }
}
