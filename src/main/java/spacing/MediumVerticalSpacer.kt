package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A medium vertical gap of the margin scale. */
@Composable
fun MediumVerticalSpacer(modifier: Modifier = Modifier) = Spacer(modifier.height(marginMedium))
