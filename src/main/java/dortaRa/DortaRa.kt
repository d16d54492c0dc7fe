/*
 * Draws a shimmering grey skeleton shaped like a rounded white card, with a block on the left and
 * a column of bars on the right. The card's height is set to its intrinsic minimum and is at least
 * the offer_box_min_height dimension, so the left block and the right column fill a shared height.
 * The right column writes its measured width into remembered state. Two of its bars take fixed
 * fractions of that width, so they have zero width in the first composition and get their size on
 * the recomposition after layout.
 */
package dortaRa

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.resource.R
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import spacing.getMarginLarge
import gardaVex.cardStyle

/**
 * Gray at 40% alpha, shared by every placeholder shape so all of them tint alike under the
 * shimmer.
 */
private val skeletonColor = Color.Gray.copy(alpha = .40f)

@Composable
fun DortaRa(
    modifier: Modifier = Modifier,
) {
    // Starts at 0.dp, so the fractional bars stay invisible until the first layout pass writes the
    // column width here.
    var telbeLixWidth by remember { mutableStateOf(0.dp) }
    // Read during composition because the layout callback below needs it to convert pixels to dp.
    val density = LocalDensity.current

    // The caller's modifier goes to the Card, not to this Column, so the large horizontal margin
    // always stays outside whatever the caller applies.
    Column(
        modifier = Modifier
            .padding(horizontal = getMarginLarge())
    ) {
        // height(IntrinsicSize.Min) gives the Row a bounded height, so its fillMaxHeight and
        // weighted children size against the content rather than an unbounded space.
        Card(
            modifier = modifier
                .cardStyle()
                .wrapContentHeight()
                .defaultMinSize(minHeight = dimensionResource(R.dimen.offer_box_min_height))
                .height(IntrinsicSize.Min),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            shape = RoundedCornerShape(dimensionResource(R.dimen.offer_box_corner_radius))
        ) {
            // With ShimmerBounds.Window, the shimmer sweep is laid out over the whole window, not
            // just this row's bounds.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .shimmer(rememberShimmer(shimmerBounds = ShimmerBounds.Window))
            ) {
                // Weights 0.5 against the column's 1, so it takes a third of the width left after
                // the spacer: with 300dp left, the block is 100dp and the column 200dp.
                Box(
                    modifier = Modifier
                        .background(skeletonColor)
                        .fillMaxHeight()
                        .weight(0.5f)
                )

                Spacer(modifier = Modifier
                    .width(dimensionResource(R.dimen.offer_box_horizontal_spacing)))

                // Inside the Row, the weight sets this column's width. Because padding comes
                // before onGloballyPositioned, the reported width excludes the end padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(
                            PaddingValues(
                                end = dimensionResource(R.dimen.offer_box_padding_end),
                                top = dimensionResource(R.dimen.offer_box_padding_vertical),
                                bottom = dimensionResource(R.dimen.offer_box_padding_vertical)
                            )
                        )
                        .fillMaxWidth()
                        .wrapContentHeight()
                        // The measured width sizes the short placeholder lines below
                        .onGloballyPositioned { coordinates ->
                            telbeLixWidth = with(density) { coordinates.size.width.toDp() }
                        },
                    verticalArrangement = Arrangement
                        .spacedBy(dimensionResource(R.dimen.offer_box_vertical_spacing))
                ) {
                    // The short top bar is 46.32% of the measured width, so a 200dp column gives
                    // about 92.6dp.
                    Box(
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.offer_box_line_height))
                            .width(telbeLixWidth * 0.4632f)
                            .background(skeletonColor)
                    )

                    // spacedBy also puts a gap on each side of this spacer, so the first two bars
                    // sit the line spacing plus two vertical spacings apart.
                    Spacer(modifier = Modifier
                        .height(dimensionResource(R.dimen.offer_box_line_spacing)))

                    Box(
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.offer_box_large_line_height))
                            .fillMaxWidth()
                            .background(skeletonColor)
                    )

                    // Weight 1 takes all the height the column has left and pushes the last bar to
                    // the bottom of the card.
                    Spacer(modifier = Modifier.weight(1f))

                    // This bar is 32.4% of the measured width, so the 200dp column from the
                    // example gives 64.8dp.
                    Box(
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.offer_box_line_height))
                            .width(telbeLixWidth * 0.324f)
                            .background(skeletonColor)
                    )
                }
            }
        }
    }
}
