package lanbeRix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import spacing.getMarginXXSmall

/**
 * A row of circular page indicators for [LanbeRix].
 *
 * Renders [count] small dots arranged horizontally. The dot at [selectedIndex] uses
 * [BriroFenCarrouselTheme.indicatorColorActive], all other dots use
 * [BriroFenCarrouselTheme.indicatorColorInactive].
 *
 * @param modifier Modifier applied to the outer [Row] container.
 * @param count Total number of indicator dots to render.
 * @param selectedIndex Zero-based index of the currently-active indicator dot.
 */
@Composable
fun LanbeRixIndicator(
    modifier: Modifier = Modifier,
    count: Int,
    selectedIndex: Int
) {
    // The lookup throws UnsupportedFlavorException for a flavour with no carousel theme, so this
    // indicator can't render on such a flavour.
    val theme = BriroFenCarrouselTheme.value()

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // A count of 0 gives an empty Row. A selectedIndex outside 0 until count leaves every dot
        // inactive rather than failing.
        repeat(count) { index ->
            Box(
                modifier = Modifier
                    .padding(getMarginXXSmall())
                    .size(10.dp)
                    .clip(CircleShape)
                    .background(
                        if (index == selectedIndex) {
                            theme.indicatorColorActive
                        } else {
                            theme.indicatorColorInactive
                        }
                    )
            )
        }
    }
}
