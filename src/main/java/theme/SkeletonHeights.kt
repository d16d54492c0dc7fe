package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Heights the skeleton placeholders are capped by (ui/skeleton's BoxLinkSkeleton: its grid is at most a
// summary footer high plus the widest bottom margin).

/** The widest bottom margin, a step past spacing's marginXLarge. */
val xxlBottom: Dp = 48.dp

/** The height of a summary's footer row. */
val summaryFooterHeight: Dp = 72.dp
