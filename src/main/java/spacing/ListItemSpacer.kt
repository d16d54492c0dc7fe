package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The gap of the margin scale between two items of a list. */
@Composable
fun ListItemSpacer(modifier: Modifier = Modifier) = Spacer(modifier.height(marginDefault))
