/*
 * Draws a row of star icons as the custom track of a Material 3 Slider, so a rating can be set by
 * dragging, by slider accessibility actions or by tapping a star. StarRating turns a null rating
 * into 0 and passes it to StarRatingSlider. When isError is set, StarRating also shows an error
 * message below the stars. StarRatingSlider makes every slider color transparent so only the stars
 * are visible. It rounds slider values to whole ratings and reports them through onValueChange
 * only when the rounded value differs from the current one. Each star chooses an error, filled or
 * empty drawable and crossfades to it inside StarRatingSliderStep.
 */
package rating2

import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resource.DimenIds
import app.resource.DrawableIds
import app.resource.ViewIds
import app.resources3.ResourceIds
import app.ui.entry.testTagId
import braberix.BrabeRix
import braberix.BrabeRixStatus
import kotlin.math.roundToInt

/**
 * Horizontal gap between stars, given to Arrangement.spacedBy in the track row.
 */
private val DefaultStarSpacing = 8.dp

/**
 * Width and height of each star, also used as the height of the slider and of the star row.
 */
private val DefaultStarSize = 40.dp

/**
 * The caller owns the rating: nothing here stores a selection, so the stars change only after the
 * caller passes the new value back in.
 */
@Composable
fun StarRating(
    rating: Int?,
    onValueChange: (Int) -> Unit,
    errorText: String = "",
    isError: Boolean = false,
    starSpacing: Dp = DefaultStarSpacing,
    starSize: Dp = DefaultStarSize,
    stars: Int = 5,
) {
    Column {
        // The stars count becomes the slider's steps, giving whole values from 0 to stars.
        StarRatingSlider(
            value = rating ?: 0,
            isError = isError,
            onValueChange = onValueChange,
            filledStar = DrawableIds.starFilled,
            errorStar = DrawableIds.starError,
            emptyStar = DrawableIds.starEmpty,
            spacing = starSpacing,
            starSize = starSize,
            steps = stars,
        )

        // The error section is composed only while isError is true, so an empty default errorText
        // never shows on its own.
        if (isError) {
            Column(
                modifier = Modifier
                    .testTagId(ViewIds.errorContainer),
            ) {
                Spacer(Modifier.height(dimensionResource(DimenIds.errorTextSpacing)))
                BrabeRix(
                    text = errorText,
                    modifier = Modifier
                        .testTagId(ViewIds.errorText)
                        .semantics(
                            mergeDescendants = false,
                        ) {
                            // A polite live region makes screen readers announce the error text
                            // when it appears or changes, without cutting off current speech.
                            liveRegion = LiveRegionMode.Polite
                        },
                    status = BrabeRixStatus.ERROR,
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StarRatingSlider(
    value: Int,
    isError: Boolean,
    onValueChange: (Int) -> Unit,
    @DrawableRes filledStar: Int,
    @DrawableRes errorStar: Int,
    @DrawableRes emptyStar: Int,
    spacing: Dp,
    starSize: Dp,
    steps: Int,
) {
    // Keyed on value, so the slider position is rebuilt whenever the caller supplies a new rating.
    val progress = remember(value) { value.toFloat() }

    // Clamped so the spoken count never exceeds the stars drawn, e.g. value 7 with steps 5 reads
    // as 5.
    val ratingDescription = stringResource(ResourceIds.ratingSelectedStarsDescription, value.coerceIn(0, steps))

    // With valueRange 0..steps and steps - 1 inner stops, the slider snaps to whole numbers; for 5
    // stars that is 0, 1, 2, 3, 4, 5.
    Slider(
        value = progress,
        onValueChange = { newValue ->
            val newRating = newValue.roundToInt().coerceIn(0, steps)
            if (newRating != value) {
                // A drag to 2.6 rounds to 3; if value is already 3 no call is made, so drag events
                // within one star do not fire repeated callbacks.
                onValueChange(newRating)
            }
        },
        modifier = Modifier
            .height(starSize)
            .semantics(
                mergeDescendants = false,
            ) {
                // The slider carries the only spoken description, because each star hides itself
                // from accessibility.
                contentDescription = ratingDescription
            },
        colors = SliderDefaults.colors(
            thumbColor = Color.Transparent,
            activeTrackColor = Color.Transparent,
            activeTickColor = Color.Transparent,
            inactiveTrackColor = Color.Transparent,
            inactiveTickColor = Color.Transparent,
            disabledThumbColor = Color.Transparent,
        ),
        steps = steps - 1,
        track = { sliderState ->
            Row(
                modifier = Modifier
                    .testTagId(ViewIds.starsRow)
                    .height(starSize),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One star for each whole value from 1 to steps; value 0 leaves every star
                // unfilled.
                for (index in 1..steps) {
                    // A star only counts as filled for a rating between 1 and 5
                    val isFilled = value.takeIf { it in 1..5 }?.let { index <= it } ?: false
                    // Error takes priority over fill. Otherwise a star is filled when its index is
                    // at or below the slider state value, e.g. at 3 of 5, stars 1 to 3 are filled
                    // and 4 and 5 are empty.
                    val starDrawable = when {
                        isError -> errorStar
                        index <= sliderState.value -> filledStar
                        else -> emptyStar
                    }
                    // Changing the drawable fades between the old and new star over 300 ms.
                    Crossfade(
                        targetState = starDrawable,
                        modifier = Modifier.testTagId(ViewIds.star),
                        animationSpec = tween(300),
                    ) { drawableRes ->
                        StarRatingSliderStep(
                            drawableRes = drawableRes,
                            size = starSize,
                            onValueChange = onValueChange,
                            index = index,
                            isError = isError,
                            isFilled = isFilled,
                        )
                    }
                }
            }
        },
        valueRange = 0f..steps.toFloat(),
    )
}
