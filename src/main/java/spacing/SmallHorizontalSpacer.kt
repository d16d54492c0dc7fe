package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A small horizontal gap of the margin scale. */
@Composable
fun SmallHorizontalSpacer(modifier: Modifier = Modifier) = Spacer(modifier.width(marginSmall))
