package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A small vertical gap of the margin scale. */
@Composable
fun SmallVerticalSpacer(modifier: Modifier = Modifier) = Spacer(modifier.height(marginSmall))
