/*
 * Renders the login entry screen by filling the shared EntryPage with a logo, a subtitle, account
 * and QR-scan buttons, and the title and bullets from the current flavor's LoginEntryStyle.
 * Callers supply the button actions. The primary action defaults to doing nothing, and the
 * secondary action may be null.
 */
package app.loginentry

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.resource.DrawableIds
import app.resources3.ResourceIds
import app.ui.entry.EntryPage

@Composable
fun LoginEntryPage(
    primaryAction: () -> Unit = {},
    secondaryAction: (() -> Unit)? = null
) {
    // Reading the style throws for a flavor that has no matching style.
    val style = LoginEntryStyle.current
    // The tag text is resolved here because the semantics block is not composable
    val pageTag = stringResource(ResourceIds.loginEntryPageTag)
    EntryPage(
        imageRes = DrawableIds.loginEntryLogo,
        titleRes = style.titleResId,
        bodyRes = ResourceIds.loginEntrySubtitle,
        primaryButtonRes = ResourceIds.loginEntryAccountButton,
        modifier = Modifier.semantics { testTag = pageTag },
        secondaryButtonRes = ResourceIds.loginEntryScanQrCodeButton,
        listRes = style.bulletItemsResIds,
        onPrimaryClick = primaryAction,
        onSecondaryClick = secondaryAction
    )
}
