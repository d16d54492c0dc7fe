/*
 * Renders one star as a clickable, rounded icon box that sets the rating to the star's own index
 * when tapped. The box is hidden from accessibility, so screen readers hear the slider's single
 * description. The icon's test tag exposes error, filled or empty state for tests.
 */
package rating2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resource.ViewIds
import accessibility2.visibleFocusBorder
import app.ui.entry.testTagId

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun StarRatingSliderStep(
    @DrawableRes drawableRes: Int,
    size: Dp,
    onValueChange: (Int) -> Unit,
    index: Int,
    isError: Boolean,
    isFilled: Boolean,
) {
    // The 4 dp rounded clip comes before clickable, so the click indication is drawn inside the
    // rounded shape.
    val modifier = Modifier
        .size(size)
        .clip(RoundedCornerShape(4.dp))
        .visibleFocusBorder()
        .clickable(
            onClick = { onValueChange(index) },
        )
        .testTagId(ViewIds.star)
        .semantics(
            mergeDescendants = false,
        ) {
            // Removes the star from the accessibility tree, leaving rating changes by voice to the
            // slider.
            invisibleToUser()
        }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(drawableRes),
            contentDescription = null,
            modifier = Modifier
                .size(size)
                .testTagId(
                    if (isError) {
                        // The error tag wins over fill state, matching the drawable order used by
                        // the slider.
                        ViewIds.starIconError
                    } else {
                        // Fill state comes from the caller's rating, not from the drawable being
                        // shown.
                        if (isFilled) {
                            ViewIds.starIconFilled
                        } else {
                            ViewIds.starIconEmpty
                        }
                    },
                ),
            tint = Color.Unspecified,
        )
    }
}
