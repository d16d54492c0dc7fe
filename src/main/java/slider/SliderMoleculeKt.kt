/*
 * Builds a themed two-thumb range slider in Compose: a title row showing the current selection, a
 * Material3 RangeSlider with custom thumbs and track, and a bottom row showing the fixed bounds.
 * The selected range lives in remembered local state. Each drag updates that state, and the caller
 * hears only the final pair when a drag finishes. The custom track measures its own pixel width
 * after layout and passes it to the selected-segment drawing, which turns the active range into
 * fractions of that width. Colours, line heights and text styles all come from SliderTheme.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package slider

import accessibility2.visibleFocusBorder
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resource.ViewIds
import app.ui.entry.testTagId
import spacing.FillRemainingSpacer
import spacing.getMarginSmall
import kotlin.math.max

@Suppress("LongMethod")
@Composable
private fun drawUnselectedTrack(
    boxScope: BoxScope,
    theme: SliderTheme,
) {
    // Draws the full-width background line, using the first element of lineUnselected as its
    // colour and the second as its height, centred vertically at the start edge.
    Box(
        modifier =
            with(boxScope) {
                Modifier
                    .height(theme.lineUnselected.second)
                    .fillMaxWidth()
                    .background(color = theme.lineUnselected.first)
                    .align(Alignment.CenterStart)
            },
    )
}

@Suppress("LongMethod")
@Composable
private fun drawSelectedTrack(
    boxScope: BoxScope,
    theme: SliderTheme,
    sliderState: RangeSliderState,
    trackWidthPx: Int,
) {
    val range = sliderState.valueRange
    val selectedStart = sliderState.activeRangeStart
    val selectedEnd = sliderState.activeRangeEnd
    // Converts each thumb value into its share of the value range. For example, range 0..100 with
    // active 20..60 gives 0.2 and 0.6. If the range start equals its end, Float division yields
    // NaN or infinity.
    val startFraction = (selectedStart - range.start) / (range.endInclusive - range.start)
    val endFraction = (selectedEnd - range.start) / (range.endInclusive - range.start)

    Box(
        modifier =
            with(boxScope) {
                // The width covers the track up to the end thumb, and start padding covers it up
                // to the start thumb. The background comes after the padding, so it fills only the
                // space between the thumbs. For example, with a 1000px track and fractions 0.2 and
                // 0.6, the box is 600px wide with 200px of padding, which colours 400px starting
                // at 200px.
                Modifier
                    .height(theme.lineSelected.second)
                    .width(with(LocalDensity.current) { (endFraction * trackWidthPx).toDp() })
                    .padding(
                        start = with(LocalDensity.current) { (startFraction * trackWidthPx).toDp() },
                    ).background(color = theme.lineSelected.first)
                    .align(Alignment.CenterStart)
            },
    )
}

@Suppress("LongMethod")
@Composable
private fun drawTitle(
    title: String,
    range: ClosedFloatingPointRange<Float>,
    valueToString: @Composable (Float) -> String,
) {
    val theme = SliderTheme.Companion.get()

    // The slider passes its live rangeState here, so this header follows the thumbs while
    // dragging.
    val startValueToStringFormatted = valueToString(range.start)
    val endValueToStringFormatted = valueToString(range.endInclusive)

    Row(
        modifier = Modifier.Companion,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(
            text = title,
            style = theme.titleTextStyle,
        )
        Text(
            text = "$startValueToStringFormatted - $endValueToStringFormatted",
            Modifier
                .padding(start = getMarginSmall()),
            style = theme.titleRangeTextStyle,
        )
    }
}

@Suppress("LongMethod")
@Composable
private fun drawBottomTextRow(
    theme: SliderTheme,
    range: ClosedFloatingPointRange<Float>,
    valueToString: @Composable (Float) -> String,
) {
    // The slider passes the full value range here, so these labels stay at the bounds and do not
    // move with the thumbs.
    val startValueToStringFormatted = valueToString(range.start)
    val endValueToStringFormatted = valueToString(range.endInclusive)

    Row(
        modifier = Modifier.Companion.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceAround,
    ) {
        Text(text = startValueToStringFormatted, style = theme.bottomRangeTextStyle)
        // The spacer pushes the two labels to opposite ends of the row.
        FillRemainingSpacer()
        Text(text = endValueToStringFormatted, style = theme.bottomRangeTextStyle)
    }
}

@Suppress("LongMethod", "Regex")
@Composable
fun slider(
    modifier: Modifier = Modifier.Companion,
    sliderTitle: String,
    valueToString: @Composable (Float) -> String,
    range: ClosedFloatingPointRange<Float>,
    rangeStart: Float = range.start,
    rangeEnd: Float = range.endInclusive,
    onValueChangedFinished: ((Pair<Float, Float>) -> Unit),
) {
    Column(
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start,
    ) {
        val theme = SliderTheme.Companion.get()

        // The state is remembered without keys, so rangeStart and rangeEnd only seed the first
        // composition. Later changes to them do not reset the thumbs.
        var rangeState by remember { mutableStateOf(rangeStart..rangeEnd) }
        // The interaction sources are remembered so each thumb keeps the same source across
        // recompositions.
        val startInteraction = remember { MutableInteractionSource() }
        val endInteraction = remember { MutableInteractionSource() }

        drawTitle(
            title = sliderTitle,
            range = rangeState,
            valueToString = valueToString,
        )

        // The caller's modifier applies to the RangeSlider only, not to the surrounding Column.
        // onValueChangeFinished reads rangeState, which by then holds the last value set in
        // onValueChange.
        RangeSlider(
            modifier =
                modifier
                    .padding(vertical = 2.dp)
                    .visibleFocusBorder(),
            value = rangeState,
            onValueChange = { rangeState = it },
            valueRange = range,
            onValueChangeFinished = {
                onValueChangedFinished(Pair(rangeState.start, rangeState.endInclusive))
            },
            startInteractionSource = startInteraction,
            endInteractionSource = endInteraction,
            startThumb = drawCustomThumb(theme, ViewIds.sliderStartThumb),
            endThumb = drawCustomThumb(theme, ViewIds.sliderEndThumb),
            track = drawCustomTrack(theme),
        )

        drawBottomTextRow(
            theme = theme,
            range = range,
            valueToString = valueToString,
        )
    }
}

/**
 * The thumb ignores the slider state and draws a 22dp circle in the selected-line colour. The tag
 * lets the start and end thumbs be found separately.
 */
private fun drawCustomThumb(
    theme: SliderTheme,
    tag: Int,
): @Composable (RangeSliderState) -> Unit = { _ ->
    Box(
        modifier =
            Modifier
                .size(22.dp)
                .clip(CircleShape)
                .background(color = theme.lineSelected.first)
                .testTagId(tag),
    )
}

/**
 * The track box is as tall as the thicker of the two lines, so neither line is clipped by the box
 * height.
 */
private fun drawCustomTrack(theme: SliderTheme): @Composable (RangeSliderState) -> Unit =
    { trackScope ->
        // Starting width until the track reports its placed size
        var maxWidthPx by remember {
            // On the first frame, the selected segment is sized against this width. Once the real
            // width is measured, the state change recomposes the track.
            mutableIntStateOf(1500)
        }
        Box(
            modifier =
                (
                    Modifier.Companion
                        .fillMaxWidth()
                        .height(
                            Dp(
                                max(
                                    theme.lineUnselected.second.value,
                                    theme.lineSelected.second.value,
                                ),
                            ),
                        )
                ).onGloballyPositioned {
                    // This stores the placed width in pixels. Writing it triggers recomposition
                    // whenever the width changes.
                    maxWidthPx = it.size.width
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // The unselected line is drawn first so that the selected segment paints over it.
            drawUnselectedTrack(boxScope = this, theme = theme)
            drawSelectedTrack(
                boxScope = this,
                theme = theme,
                sliderState = trackScope,
                trackWidthPx = maxWidthPx,
            )
        }
    }
