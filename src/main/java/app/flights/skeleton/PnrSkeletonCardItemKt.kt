/*
 * Draws a loading placeholder for a booking card: a booking header, then a column of shimmering
 * fake text rows and a banner taken from uiModel. Every placeholder piece uses one Shimmer created
 * in the item, so they animate together, and the column hands its window bounds to that shimmer
 * after each layout. Tapping the header's PNR copies it to the clipboard; long-pressing the column
 * sends it to onClick through TapHandler.
 */
package app.flights.skeleton

import allflights.R as AllFlightsR
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bookingcard.BookingCardHeader
import melvolio.SeldeRenBase
import cardbanner.OnCardBanner
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import com.valentinilk.shimmer.unclippedBoundsInWindow
import designsystem.R as DesignR
import app.ui.extensions.copyToClipboard
import spacing.MediumVerticalSpacer
import spacing.SmallHorizontalSpacer
import spacing.SmallVerticalSpacer
import strings.R as StringsR
import app.ui.entry.testTagId
import ui.theme.resources.fontDimensionResource

/**
 * Black at 40% alpha, drawn behind each placeholder text and used as the separator icon's tint, so
 * text and icon look like the same grey blocks.
 */
private val overlayColor = Color.Black.copy(alpha = 0.4f)

@Composable
fun PnrSkeletonCardItem(
    modifier: Modifier = Modifier, uiModel: PnrSkeletonCardUiModel, onClick: ((String) -> Unit)?
) {
    // Read here because the clipboard copy runs later in a click callback, outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    // Both action slots get empty content; only the header and the content slot carry anything.
    SeldeRenBase(
        modifier = modifier,
        header = {
            BookingCardHeader(
                uiModel.cardModel,
                onPnrClick = {
                    context.copyToClipboard("Booking", uiModel.pnr)
                },
            )
        },
        primaryAction = {},
        secondaryAction = {},
        content = {
            // Custom bounds: the shimmer follows the column's position in the window
            val shimmer = rememberShimmer(shimmerBounds = ShimmerBounds.Custom)
            Column(
                modifier = Modifier
                    .testTagId(AllFlightsR.id.pnr_skeleton_card)
                    .pointerInput(Unit, remember(onClick, uiModel) { TapHandler(onClick, uiModel) })
                    .onGloballyPositioned { layoutCoordinates ->
                        shimmer.updateBounds(layoutCoordinates.unclippedBoundsInWindow())
                    }
            ) {
                // Order: long row, short row, a larger gap, long row, then the banner; each row
                // adds its own vertical padding on top of these spacers.
                SmallVerticalSpacer()
                SkeletonLongTextRow(shimmer)
                SmallVerticalSpacer()
                SkeletonShortTextRow(shimmer)
                MediumVerticalSpacer()
                SkeletonLongTextRow(shimmer)
                SmallVerticalSpacer()
                OnCardBanner(cardBannerUiModel = uiModel.bannerUiModel)
            }
        },
    )
}

@Composable
private fun SkeletonLongTextRow(shimmer: Shimmer) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(DesignR.dimen.skeleton_row_padding))
    ) {
        SkeletonLongText(shimmer)
        SmallHorizontalSpacer()
        SkeletonLongText(shimmer)
    }
}

@Composable
private fun SkeletonLongText(shimmer: Shimmer) {
    // A real string sizes the block like actual text. Background comes before padding, so the grey
    // area also covers the 1 dp padding and is 2 dp taller than the text.
    Text(
        text = stringResource(StringsR.string.skeleton_long_text),
        color = colorResource(DesignR.color.skeleton_text),
        fontSize = fontDimensionResource(DesignR.dimen.skeleton_text_size),
        modifier = Modifier.shimmer(shimmer).background(overlayColor).padding(vertical = 1.dp)
    )
}

@Composable
private fun SkeletonShortTextRow(shimmer: Shimmer) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(DesignR.dimen.skeleton_row_padding))
    ) {
        SkeletonShortText(shimmer)
        SmallHorizontalSpacer()
        // Tinted with the overlay so it reads as another shimmering block; its drawable id is
        // reused as its test tag.
        Icon(
            painter = painterResource(DesignR.drawable.ic_skeleton_separator),
            contentDescription = null,
            modifier = Modifier.shimmer(shimmer).testTagId(DesignR.drawable.ic_skeleton_separator),
            tint = overlayColor
        )
        SmallHorizontalSpacer()
        SkeletonShortText(shimmer)
    }
}

@Composable
private fun SkeletonShortText(shimmer: Shimmer) {
    // Same shape as SkeletonLongText, with the shorter string and 2 dp padding, so each block is 4
    // dp taller than its text.
    Text(
        text = stringResource(StringsR.string.skeleton_short_text),
        color = colorResource(DesignR.color.skeleton_text),
        fontSize = fontDimensionResource(DesignR.dimen.skeleton_text_size),
        modifier = Modifier.shimmer(shimmer).background(overlayColor).padding(vertical = 2.dp)
    )
}
