/*
 * Shows the origin picker header, which is a header sentence followed by a pill holding the
 * selected origin's city name, and a shimmering placeholder for the same area. In the header, a
 * FlowRow and its header Text write their widths into one shared remembered pair. That pair
 * decides whether the text fills the row and pushes the pill onto the next line. Accessibility is
 * reduced to a single merged button node on the row, and every child clears its own semantics.
 * Both composables take their text styles and colors from OriginPickerTheme.Provider.current.
 */
package talterio

import accessibility2.visibleFocusBorder
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.recommender.TalteRioOrigin
import app.resource.ColorIds
import app.resource.DrawableIds
import app.resource.ViewIds
import app.resources3.ResourceIds
import app.ui.entry.testTagId
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import com.valentinilk.shimmer.unclippedBoundsInWindow
import design.chip.Chip
import design.chip.ChipStyle
import home.DimenIds
import spacing.SpacerDefault
import spacing.getMarginLarge
import spacing.getMarginSmall

/**
 * Header text followed by the selected origin pill. When [enabled], the pill
 * shows a trailing arrow and invokes [onClick].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun TalteRioHeader(
    state: TalteRioState,
    selectedOrigin: TalteRioOrigin,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val theme = OriginPickerTheme.Provider.current
    // The Empty state uses one string; any other state joins the start and end strings with a
    // single space.
    val headerTemplate = if (state == TalteRioState.Empty) {
        stringResource(ResourceIds.talteRioHeaderEmpty)
    } else {
        stringResource(ResourceIds.talteRioHeaderStart) + " " +
            stringResource(ResourceIds.talteRioHeaderEnd)
    }

    // first: width of the whole row, second: width of the header text
    val headerSize = remember { mutableStateOf(0 to 0) }

    // The row reports its own width into headerSize.first, which the header text uses below to
    // choose between inline and full-width layout.
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged { size ->
                headerSize.value = headerSize.value.copy(first = size.width)
            }
            .semantics(mergeDescendants = true) {
                // Screen readers see one button whose description is the header text plus the city
                // name, separated by a space.
                role = Role.Button
                contentDescription =
                    headerTemplate + " " + selectedOrigin.cityName
                // A disabled header still has the button role but exposes no click action.
                if (enabled) {
                    onClick { onClick(); true }
                }
            },
        verticalArrangement = Arrangement.Center,
    ) {
        // Semantics are cleared here so the header words are not read a second time outside the
        // row's merged description.
        Text(
            text = headerTemplate,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clearAndSetSemantics { }
                .padding(end = getMarginSmall())
                .onSizeChanged { size ->
                    headerSize.value = headerSize.value.copy(second = size.width)
                }
                .then(
                    // A long header text fills the row so the origin pill wraps below it.
                    if (headerSize.value.second > headerSize.value.first * 0.45f) {
                        // The bottom padding keeps a small gap between the wrapped text and the
                        // pill below.
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = getMarginSmall())
                    } else {
                        Modifier
                    }
                ),
            style = theme.textStyle,
            color = theme.textColor,
        )

        // Selected origin pill; clickable and with a trailing arrow only when enabled.
        Box(
            modifier = Modifier
                .widthIn(max = dimensionResource(DimenIds.originPickerMaxWidth))
                .weight(1f, fill = false)
                .testTagId(ViewIds.originPicker)
                .visibleFocusBorder()
                .clearAndSetSemantics { }
                .then(
                    if (enabled) {
                        // Touch clicks come from this modifier. Accessibility clicks go through
                        // the row's semantics onClick, because this Box clears its own semantics.
                        Modifier.clickable { onClick() }
                    } else {
                        Modifier
                    }
                ),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the city name take the space left beside the arrow. Together
                // with the Box's max width, a long name ellipsizes on one line instead of growing
                // the pill.
                Text(
                    text = selectedOrigin.cityName,
                    modifier = Modifier.weight(1f),
                    style = theme.selectedOriginTextStyle,
                    color = theme.selectedOriginTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                if (enabled) {
                    // The arrow is decorative, so it has no description; the row description
                    // already names the origin.
                    Icon(
                        painter = painterResource(DrawableIds.originPickerArrow),
                        contentDescription = null,
                        tint = theme.selectedOriginArrowColor,
                    )
                }
            }

            // The divider is aligned to the bottom of the Box, so it sits under the name and arrow
            // as an underline.
            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = 1.dp,
                color = theme.selectedOriginDividerColor,
            )
        }
    }
}

/**
 * Shimmering placeholder for the origin picker header.
 */
@Composable
internal fun OriginPickerHeaderSkeleton(
    modifier: Modifier,
) {
    // Custom bounds make the shimmer use the area passed to updateBounds. Without the
    // onGloballyPositioned callback below, it would have no bounds to animate across.
    val shimmer = rememberShimmer(
        shimmerBounds = ShimmerBounds.Custom
    )
    val theme = OriginPickerTheme.Provider.current

    // All placeholder content is hidden from accessibility, so the skeleton text is never
    // announced.
    Column(
        modifier = modifier
            .clearAndSetSemantics { }
            .shimmer(shimmer)
            .onGloballyPositioned { layoutCoordinates ->
                shimmer.updateBounds(layoutCoordinates.unclippedBoundsInWindow())
            },
    ) {
        // The chip and the text row both take the theme skeleton background, so the shimmer passes
        // over solid blocks shaped like the real header.
        Chip(
            ResourceIds.originPickerSkeletonChip,
            ChipStyle.Size.Small,
            Modifier.background(theme.skeletonBackgroundColor),
            colorResource(ColorIds.skeletonContent),
        )
        SpacerDefault()
        // The two placeholder lines sit side by side with a large margin between them, each
        // limited to one line.
        Row(
            modifier = Modifier.background(theme.skeletonBackgroundColor),
            horizontalArrangement = Arrangement.spacedBy(getMarginLarge()),
        ) {
            Text(
                text = stringResource(
                    id = ResourceIds.originPickerSkeletonFirstLine,
                ),
                color = colorResource(ColorIds.skeletonContent),
                maxLines = 1,
                style = theme.textStyle,
            )
            Text(
                text = stringResource(
                    id = ResourceIds.originPickerSkeletonSecondLine,
                ),
                color = colorResource(ColorIds.skeletonContent),
                maxLines = 1,
                style = theme.textStyle,
            )
        }
    }
}
