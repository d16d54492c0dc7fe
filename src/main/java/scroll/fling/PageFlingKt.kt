package scroll.fling

import androidx.compose.ui.unit.Density
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import kotlin.math.abs

/**
 * If the magnitude is below minFlingVelocity().toPx(), the result is BACKWARD. A faster positive
 * velocity gives FORWARD, and a faster negative one gives CENTER.
 */
internal fun Density.getFlingDirection(velocity: Float) =
    if (abs(velocity) < CaptureResultWrapper.minFlingVelocity().toPx()) {
        SnapDirection.BACKWARD
    } else {
        if (velocity > 0f) {
            SnapDirection.FORWARD
        } else {
            SnapDirection.CENTER
        }
    }

internal val LazyListLayoutInfo.singleAxisViewportSize: Int
    get() = if (orientation == Orientation.Vertical) {
        viewportSize.height
    } else {
        viewportSize.width
    }
