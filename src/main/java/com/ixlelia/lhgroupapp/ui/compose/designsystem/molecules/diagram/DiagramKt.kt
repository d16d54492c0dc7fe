/*
 * Draws a score gauge: the earned points, the maximum points and a label stacked in the middle,
 * with a partly filled arc behind them whose fill animates in. The Box merges everything into one
 * accessibility description and hides the separate texts from it, while the ConstraintLayout
 * places the texts. The label's measured y position goes through mutable state into the Canvas,
 * which uses it to place the arc's centre. The fill angle comes from scoreToSweepAngle and is
 * multiplied by the Animatable's current value on each draw.
 */
package com.ixlelia.lhgroupapp.ui.compose.designsystem.molecules.diagram

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.delay
import kotlin.math.min
import model.DiagramUiModel
import resources.R
import spacing.getMarginSmall

@Composable
fun Diagram(
    modifier: Modifier,
    diagramUiModel: DiagramUiModel,
    isHidden: Boolean,
    color: Color,
) {
    // Starts at 0 when hidden, so the filled arc grows from empty; otherwise it starts at 1 and
    // the later animateTo(1f) leaves it full.
    val animatable = remember {
        Animatable(initialValue = if (isHidden) 0f else 1f)
    }
    // Holds the label's y position in pixels, written by onGloballyPositioned and read by the
    // Canvas; it is 0 until the first layout pass, so the first frame draws the arc higher.
    var animatedValue by remember { mutableFloatStateOf(0f) }
    val textStyles = DiagramTextStyles.defaults()
    // The key is the remembered Animatable, so the effect runs once when the composable enters and
    // is not restarted by recomposition.
    LaunchedEffect(key1 = animatable){
        delay(500)
        animatable.animateTo(
            1f,
            animationSpec = tween(1500, easing = LinearOutSlowInEasing)
        )
    }

    // Built from the same earned, label and max values that the three Text elements show, because
    // those elements are hidden from accessibility and this merged description is what gets read
    // out instead.
    val contentDescription = stringResource(
        R.string.diagram_a11y_content_description,
        diagramUiModel.earnedPoints.toString(),
        diagramUiModel.label,
        diagramUiModel.maxPoints.toString(),
    )

    Box(
        modifier = modifier
            .sizeIn(minWidth = 125.dp)
            .semantics(mergeDescendants = true) {
                this.contentDescription = contentDescription
            },
        contentAlignment = Alignment.TopStart
    ) {
        ConstraintLayout(
            modifier = modifier,
        ) {
            val (currentValue, maxValue, max) = createRefs()
            // The earned value is anchored to a line a quarter of the way down, and the other two
            // texts chain below it.
            val topGuideline = createGuidelineFromTop(0.25f)

            Text(
                modifier = Modifier
                    .padding(bottom = getMarginSmall())
                    .constrainAs(currentValue) {
                        top.linkTo(topGuideline)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .semantics { hideFromAccessibility() },
                text = "${diagramUiModel.earnedPoints}",
                color = color,
                style = textStyles.earnedPointsStyle,
                )

            Text(
                modifier = Modifier
                    .padding(bottom = getMarginSmall())
                    .constrainAs(maxValue) {
                        top.linkTo(currentValue.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .semantics { hideFromAccessibility() },
                text = "${diagramUiModel.maxPoints}",
                color = color,
                style = textStyles.maxPointsStyle,
                )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(max) {
                        top.linkTo(maxValue.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .onGloballyPositioned { coordinates ->
                        animatedValue = coordinates.positionInParent().y
                    }
                    .size(width = 125.dp, height = 125.dp)
                    .semantics { hideFromAccessibility() },
                text = diagramUiModel.label,
                color = color,
                textAlign = TextAlign.Center,
                style = textStyles.labelStyle,
                )
        }

        Canvas(
            modifier = Modifier
                .matchParentSize()
                .clipToBounds()
                .align(Alignment.TopCenter)
        ) {
            val strokeWidth = 4.dp.toPx()
            // Factor to reduce the y val of the start anchor of the gauge to move the gauge to the top and not use the combined height
            val topOffsetFactor = 1.5f
            // The arc's centre sits at this y. For example, with the label at y = 150 px and a 12
            // px stroke, the centre is at (150 - 12) / 1.5 = 92 px.
            val animatedOffset =
                (animatedValue - strokeWidth) / topOffsetFactor
            // The stroke width is subtracted so that the stroke's outer half stays inside the
            // smaller side. For example, a 375 × 300 px box with a 12 px stroke gives a 288 px
            // diameter.
            val arcDiameter = min(size.width, size.height) - strokeWidth
            val arcRadius = arcDiameter / 2
            val centerX = size.width / 2
            // Angles are measured clockwise from three o'clock, so 150° starts at the lower left.
            // A 240° sweep ends at 30° on the lower right, leaving a 120° gap at the bottom.
            val startAngle = 150f
            val sweepAngle = 240f

            // Full-length background track at 40% alpha. The filled arc below it uses the same
            // bounds, so the two line up exactly.
            drawArc(
                color = color,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = Offset(centerX - arcRadius, animatedOffset - arcRadius),
                size = Size(
                    width = arcDiameter,
                    height = arcDiameter
                ),
                alpha = 0.4f,
                style = Stroke(
                    width = strokeWidth,
                    cap = StrokeCap.Round,
                )
            )

            // Final fill angle times animation progress. For example, 30 of 120 points gives 60°,
            // and at half progress 30° is drawn.
            val sweepAngleAnimated =
                scoreToSweepAngle(diagramUiModel.earnedPoints, diagramUiModel.maxPoints) * animatable.value

            drawArc(
                color = color,
                startAngle = startAngle,
                sweepAngle = sweepAngleAnimated,
                useCenter = false,
                topLeft = Offset(centerX - arcRadius, animatedOffset - arcRadius),
                size = Size(
                    width = arcDiameter,
                    height = arcDiameter
                ),
                style = Stroke(
                    width = strokeWidth,
                    cap = StrokeCap.Round,
                )
            )
        }
    }
}

/**
 * Maps a score to part of the same 240° sweep used by the track. Any score at or above the maximum
 * gives the full 240°; this includes a zero maximum with zero points earned, which is caught
 * before the division.
 */
private fun scoreToSweepAngle(earnedPoints: Int, maxPoints: Int): Float {
    val clampedScore = if (earnedPoints >= maxPoints) 1f else earnedPoints.toFloat() / maxPoints
    return clampedScore * 240f
}
