/*
 * Draws a full-width horizontal divider whose color, dash pattern and height come from the current
 * app flavor. Each variant composable asks DividerTheme.get for a theme and stroke pair. The
 * private Divider then sizes a Spacer from the theme's thickness and paints it with that stroke.
 */
package divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposePathEffect

@androidx.compose.runtime.Composable
fun GroupAppDivider(modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, useSecondary: kotlin.Boolean = false) {
  // On a flavor without its own secondary stroke, the secondary divider looks the same as the
  // primary one because the theme falls back to the primary stroke.
  if (useSecondary) {
    SecondaryDivider(modifier)
  } else {
    PrimaryDivider(modifier)
  }
}

@androidx.compose.runtime.Composable
fun PrimaryDivider(modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {
  Divider(modifier, divider.DividerTheme.get(divider.DividerVariant.PRIMARY))
}

@androidx.compose.runtime.Composable
fun SecondaryDivider(modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {
  Divider(modifier, divider.DividerTheme.get(divider.DividerVariant.SECONDARY))
}

@androidx.compose.runtime.Composable
private fun Divider(modifier: androidx.compose.ui.Modifier, theme: kotlin.Pair<divider.DividerTheme, divider.DividerStroke>) {
  val (dividerTheme, stroke) = theme
  Spacer(
    modifier =
      modifier
        .fillMaxWidth()
        .height(dividerTheme.thickness)
        .then(
          // A stroke with a path effect is drawn as a line through the vertical center,
          // otherwise the whole area is filled with the stroke color.
          stroke.pathEffect?.let { effect ->
            Modifier
              .drawBehind {
                // Halving the height centers the line inside the Spacer. For example, 1.dp at
                // density 2 gives a height of 2 px, so the line is drawn at y = 1.
                val y = size.height / 2
                drawLine(
                  color = stroke.color,
                  start = Offset(0.0f, y),
                  end = Offset(size.width, y),
                  pathEffect = effect.toComposePathEffect(),
                )
              }
          } ?: Modifier.background(stroke.color),
        ),
  )
}
