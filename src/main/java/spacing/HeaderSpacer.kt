package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The gap of the margin scale below a header (e.g. a dialog's header icon). */
@Composable
fun HeaderSpacer(modifier: Modifier = Modifier) = Spacer(modifier.height(marginMedium))
