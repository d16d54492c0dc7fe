package spacing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Gaps of the margin scale between the items of a Column; HorizontalSpacer is the one for a Row.

@Composable
fun SpacerXXSmall(modifier: Modifier = Modifier) = Spacer(modifier.height(marginXXSmall))

@Composable
fun SpacerXSmall(modifier: Modifier = Modifier) = Spacer(modifier.height(marginXSmall))

@Composable
fun SpacerSmall(modifier: Modifier = Modifier) = Spacer(modifier.height(marginSmall))

@Composable
fun SpacerMedium(modifier: Modifier = Modifier) = Spacer(modifier.height(marginMedium))

@Composable
fun SpacerDefault(modifier: Modifier = Modifier) = Spacer(modifier.height(marginDefault))

@Composable
fun SpacerLarge(modifier: Modifier = Modifier) = Spacer(modifier.height(marginLarge))

@Composable
fun SpacerMLarge(modifier: Modifier = Modifier) = Spacer(modifier.height(marginMLarge))

@Composable
fun VerticalSpacer(modifier: Modifier = Modifier) = Spacer(modifier.height(marginDefault))

@Composable
fun HorizontalSpacer(modifier: Modifier = Modifier) = Spacer(modifier.width(marginDefault))

/** Takes the height the other items of the Column leave, pushing the items after it down. */
@Composable
fun ColumnScope.FillRemainingSpacer(modifier: Modifier = Modifier) = Spacer(modifier.weight(1f))
