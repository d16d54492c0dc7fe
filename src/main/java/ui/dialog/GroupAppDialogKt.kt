/*
 * Wraps dialog content in a square-cornered, shadowed, full-width card. When isDebugView() is
 * false the card goes inside a platform Dialog window; when it is true the card is drawn inline on
 * a Column with the theme background and default margin padding. Both branches go through
 * CardContainer, so the card styling is the same either way.
 */
package ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import compose.util.isDebugView
import gardaVex.defaultCardShadow
import spacing.getMarginDefault

/**
 * The caller's modifier comes first in the chain, so padding added in the debug branch sits
 * outside the shadow and width modifiers.
 */
@Composable
private fun CardContainer(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier.defaultCardShadow().fillMaxWidth(),
        shape = RoundedCornerShape(0.dp),
    ) {
        content()
    }
}

@Composable
fun GroupAppDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    // In this branch nothing ever calls onDismissRequest, because there is no dialog window to
    // dismiss.
    if (isDebugView()) {
        // Rendered inline instead of inside a dialog window
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background),
        ) {
            CardContainer(
                modifier = modifier
                    .padding(getMarginDefault()),
                content,
            )
        }
    } else {
        Dialog(
            onDismissRequest = { onDismissRequest() },
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
            ),
        ) {
            CardContainer(
                modifier = modifier,
                content,
            )
        }
    }
}
