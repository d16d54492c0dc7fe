package spacing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Takes the width the other items of the Row leave, pushing the items after it to the end. */
@Composable
fun RowScope.FillRemainingSpacer(modifier: Modifier = Modifier) = Spacer(modifier.weight(1f))
