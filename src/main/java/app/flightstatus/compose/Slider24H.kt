/*
 * Shows a 24-hour time range slider in which each position is a quarter-hour step. It converts the
 * incoming TimeRangeData to slider values, labels positions as formatted times, and maps the final
 * pair of values back to times for the callback.
 */
package app.flightstatus.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import datetime.getDateTimeFormatter
import org.joda.time.LocalTime
import app.resources3.ResourceIds
import slider.slider
import strings.StringResolver
import app.flightstatus.search.TimeRangeData
import kotlin.math.roundToInt

@Composable
fun Slider24H(
    modifier: Modifier = Modifier,
    timeRangeData: TimeRangeData,
    onTimeRangeSelected: (TimeRangeData) -> Unit,
) {
    // 24 hours times 4 steps per hour gives the range 0..96.
    val sliderRange = 0f..hoursToSliderSteps(24)
    val sliderSteps = sliderRange.endInclusive.toInt()
    val label = StringResolver.resolveString(ResourceIds.timeRangeLabel)
    // Labels each position with the time it maps back to, so position 43 shows 10:45.
    val sliderValueToString: @Composable (Float) -> String = { value ->
        value.getDateTimeAsString(sliderSteps)
    }
    slider(
        modifier = modifier,
        sliderTitle = label,
        valueToString = sliderValueToString,
        range = sliderRange,
        rangeStart = timeRangeData.timeFrom.timeToSliderValue(),
        rangeEnd = timeRangeData.timeTo.timeToSliderValue(),
        onValueChangedFinished = { range ->
            handleRangeChange(sliderSteps, onTimeRangeSelected, range)
        },
    )
}

private fun handleRangeChange(
    sliderSteps: Int,
    onTimeRangeSelected: (TimeRangeData) -> Unit,
    range: Pair<Float, Float>,
) {
    // Each end is converted on its own, so the times keep the order of the pair the slider
    // reports.
    val timeFrom = range.first.sliderValueToTime(sliderSteps)
    val timeTo = range.second.sliderValueToTime(sliderSteps)
    onTimeRangeSelected(
        TimeRangeData(
            timeFrom = timeFrom,
            timeTo = timeTo,
        ),
    )
}

private fun hoursToSliderSteps(hour: Int): Float = hour * STEPS_IN_HOUR.toFloat()

private fun LocalTime.timeToSliderValue(): Float {
    // Minutes round to the nearest quarter. 10:40 gives 40/15 ≈ 2.67, which rounds to 3, so the
    // value is 10*4+3 = 43. 10:53 rounds to 4 and lands on the same step as 11:00.
    val intervalsInMinutes = (minuteOfHour / MINUTES_IN_INTERVAL.toFloat()).roundToInt()
    val hourValue = hourOfDay * STEPS_IN_HOUR
    return hourValue + intervalsInMinutes.toFloat()
}

@Composable
private fun Float.getDateTimeAsString(sliderSteps: Int): String {
    val localTime = sliderValueToTime(sliderSteps)
    return getDateTimeFormatter().formatTime(localTime)
}

private fun Float.sliderValueToTime(sliderSteps: Int): LocalTime {
    // steps here means steps per hour (96/24 = 4). Value 43 therefore gives hour 10 and minute (43
    // % 4) * 15 = 45, and value 96 gives hour 24.
    val steps = sliderSteps / HOURS_IN_DAY
    val hour = (this / steps).toInt()
    val minuteGranularity = MINUTES_IN_HOUR / steps
    val minute = (this % steps).toInt() * minuteGranularity
    // The end of the slider maps to the last minute of the day.
    if (hour >= HOURS_IN_DAY) return LocalTime(HOURS_IN_DAY - 1, MINUTES_IN_HOUR - 1)
    return LocalTime(hour, minute)
}

private val HOURS_IN_DAY = 24
private val MINUTES_IN_INTERVAL = 15
private val MINUTES_IN_HOUR = 60

// One slider step per 15-minute interval.
private val STEPS_IN_HOUR = MINUTES_IN_HOUR / MINUTES_IN_INTERVAL
