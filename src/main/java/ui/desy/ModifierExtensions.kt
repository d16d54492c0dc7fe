/*
 * Compose Modifier helpers for design-system borders, shapes and elevation: borders draw with the
 * border's width, color and shape, shapes clip, and elevation sets a graphics layer's shadow and
 * offset.
 */
package ui.desy

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import desy.borders.BorderRadiusType
import desy.borders.BorderWidthType
import desy.borders.DesyBorder
import elevation.DesyElevation

@Composable
fun Modifier.desyBorder(desyBorder: DesyBorder): Modifier {
    // A zero-width border only clips to the border's shape
    if (desyBorder.widthType == BorderWidthType.BORDER_WIDTH_0)
        return this.desyShape(desyBorder.radiusType)

    return this.border(
        width = desyBorder.widthType.toDp(),
        color = desyBorder.colorType.get().value,
        shape = desyBorder.radiusType.toShape()
    )
}

fun Modifier.withElevation(elevation: DesyElevation): Modifier = graphicsLayer {
    applyElevationLayer(elevation = elevation, graphicsLayer = this)
}

private fun applyElevationLayer(elevation: DesyElevation, graphicsLayer: GraphicsLayerScope) {
    // shadowElevation takes the blur in pixels divided by density, so blur 8.dp at density 2 gives
    // 16 / 2 = 8.
    graphicsLayer.shadowElevation = graphicsLayer.run { elevation.blur.toPx() / density }
    // Both shadow colors use the elevation color with its alpha replaced by the elevation alpha.
    graphicsLayer.ambientShadowColor = elevation.color.copy(alpha = elevation.alpha)
    graphicsLayer.spotShadowColor = elevation.color.copy(alpha = elevation.alpha)

    // The translation moves the whole layer, content included, by the offsets converted to pixels.
    graphicsLayer.translationX = graphicsLayer.run { elevation.xOffset.toPx() }
    graphicsLayer.translationY = graphicsLayer.run { elevation.yOffset.toPx() }
}

@Composable
fun Modifier.desyShape(radius: BorderRadiusType): Modifier = clip(radius.toShape())
