/*
 * Shows the message center dialog for a ScreenState, deriving button labels, body content and
 * screen reader announcements from its loading, error and redirect flags. MessageCenterDialog
 * chooses the labels, forwards every click as a ScreenEvent through onPushEvent, and passes the
 * body to Content, which shows a loader or an error text. Announcements start only after a
 * delayed, remembered flag turns true.
 */
package app.dialog.state

import designsystem.AppTheme
import spacing.SpacerDefault
import spacing.SpacerLarge
import spacing.getMarginDefault
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.delay
import resources.R
import app.ui.dialog.DefaultDialog
import app.ui.entry.DefaultLottieAnimation

@Suppress("FunctionNaming")
@Composable
internal fun MessageCenterDialog(
    state: ScreenState,
    onPushEvent: (ScreenEvent) -> Unit,
    onDismissRequest: () -> Unit,
) {
    val view = LocalView.current

    // The primary button shows only when loading is done and a redirect is allowed; otherwise its
    // label is null, and that null is also passed as its content description.
    val isPrimaryButtonVisible = state.isLoading.not() && state.canRedirect
    val primaryButtonText = if (isPrimaryButtonVisible) {
        state.primaryButtonText
    } else {
        null
    }

    // On a load error the secondary button switches to the error label, and its click then reports
    // true, so the event handler can tell the retry case from a normal dismissal.
    val secondaryButtonText = if (state.hasDataLoadingError.not()) {
        state.secondaryButtonText
    } else {
        stringResource(R.string.message_center_error_button)
    }

    // The flag is remembered so it survives recomposition, and LaunchedEffect(Unit) runs only once
    // while the dialog stays in composition, so the delay is not restarted.
    val isDialogVisible = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // Let the dialog appear before its state is announced
        delay(1500L)
        isDialogVisible.value = true
    }
    // Once the flag is true, each change of the state is announced once, so a later change from
    // loading to loaded or error is spoken too.
    if (isDialogVisible.value) {
        // Loading is checked first, so if isLoading and hasDataLoadingError are both true, the
        // loading text is announced.
        val contentDescription = when {
            state.isLoading -> stringResource(R.string.loading)
            state.hasDataLoadingError -> stringResource(R.string.loading_error_fallback)
            else -> stringResource(R.string.loaded)
        }

        LaunchedEffect(contentDescription) { view.announceForAccessibility(contentDescription) }
    }

    DefaultDialog(
        header = state.viewData.title,
        primaryText = primaryButtonText,
        text = state.viewData.message,
        secondaryText = secondaryButtonText,
        onPrimaryClick = { onPushEvent(ScreenEvent.OnPrimaryButtonClicked(state.viewData)) },
        secondaryContentDescription = secondaryButtonText,
        onSecondaryClick = { onPushEvent(ScreenEvent.OnSecondaryButtonClicked(state.hasDataLoadingError)) },
        onCloseClick = { onPushEvent(ScreenEvent.OnCloseClicked) },
        primaryContentDescription = primaryButtonText,
        isVisible = true,
        onDismiss = onDismissRequest,
        headerContent = {
            if (state.viewData.time.isNotEmpty()) {
                TimeText(state.viewData.time)
            }
        },
        specificContent = { Content(state) },
    )
}

@Composable
private fun ColumnScope.Content(state: ScreenState) {
    // There is no branch for the loaded state, so nothing is added to the body and only the header
    // and message text show.
    when {
        state.isLoading -> Loader()
        state.hasDataLoadingError -> {
            Text(
                text = stringResource(R.string.generic_error),
                modifier = Modifier.semantics(mergeDescendants = true) {},
                color = AppTheme.colors.error,
            )
            SpacerLarge()
        }
    }
}

@Composable
private fun ColumnScope.TimeText(time: String) {
    // A screen reader hears the title before the time, while the screen shows only the time.
    val contentDescription = "${stringResource(R.string.message_center_time_title)} $time"
    Text(
        text = time,
        style = AppTheme.typography.caption,
        color = AppTheme.colors.onSurfaceVariant,
        modifier = Modifier
            .semantics(mergeDescendants = false) {
                this.contentDescription = contentDescription
            },
    )
    SpacerDefault()
}

@Composable
private fun ColumnScope.Loader() {
    val contentDescription = stringResource(R.string.loading)
    val size = getMarginDefault()
    val modifier = Modifier.align(Alignment.CenterHorizontally)
        .semantics(mergeDescendants = false) {
            contentDescription.let { contentDescription ->
                this.contentDescription = contentDescription
            }
        }
    DefaultLottieAnimation(modifier, size)
}
