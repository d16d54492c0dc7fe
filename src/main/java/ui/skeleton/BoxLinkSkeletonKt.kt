/*
 * Draws a shimmering placeholder row of count blank cards in a lazy grid while real content loads.
 * Every card reports its measured size into one remembered minHeight state, which keeps only the
 * largest height seen. Every card applies that value as its minimum height, so after a
 * recomposition all cards share the tallest card's height. The grid's own height is capped by two
 * theme dimensions.
 */
package ui.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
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
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import app.resource.DimenIds
import com.valentinilk.shimmer.shimmer
import theme.summaryFooterHeight
import theme.xxlBottom

/**
 * A translucent gray fill drawn over each card's white container, giving a light gray block under
 * the shimmer.
 */
private val skeletonColor = Color.Gray.copy(alpha = 0.4f)

@Composable
fun BoxLinkSkeleton(modifier: Modifier = Modifier, count: Int = 3) {
    // Starts at zero so the first layout adds no minimum, and it only ever grows within this
    // composition.
    var minHeight by remember { mutableStateOf(Dp(value = 0.0f))}
    val density = LocalDensity.current

    // The height cap comes first in the chain and the caller's modifier is added after it.
    val finalModifier = Modifier

        .heightIn(max = xxlBottom + summaryFooterHeight)
        .then(modifier)

    // The column count equals the item count, so all cards sit in a single row, e.g. count 3 gives
    // three columns and one row.
    LazyVerticalGrid(
        columns = GridCells.Fixed(count),
        modifier = finalModifier,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(DimenIds.L_horizontal),
            vertical = dimensionResource(DimenIds.L_vertical)
        ),
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(DimenIds.M)
        )
    ) {
        items(count){
            Card(
                modifier = Modifier
                    // Every card grows to the tallest height measured so far
                    .onSizeChanged {
                        // Heights are compared in dp, e.g. cards measuring 80, 96 and 88 dp leave
                        // minHeight at 96 dp, and all three are then laid out at least 96 dp tall.
                        if (minHeight < density.run { it.height.toDp() }){
                            minHeight = density.run { it.height.toDp() }
                        }
                    }
                    .defaultMinSize(
                        minHeight = minHeight
                    )
                    .shimmer(),
                shape = RoundedCornerShape(dimensionResource(DimenIds.S)),
                colors = CardDefaults.cardColors(
                    containerColor  = Color.White
                ),
                content = {
                    Box(modifier = Modifier.fillMaxSize().background(skeletonColor))
                }
            )
        }
    }
}
