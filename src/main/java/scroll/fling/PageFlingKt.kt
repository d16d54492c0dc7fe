package scroll.fling

import P0.d_2
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.o_2
import kotlin.math.abs

/**
 * If the magnitude is below u1(minFlingVelocity()), the result is BACKWARD. A faster positive
 * velocity gives FORWARD, and a faster negative one gives CENTER.
 */
internal fun d_2.getFlingDirection(velocity: Float) =
    if (abs(velocity) < u1(CaptureResultWrapper.minFlingVelocity())) {
        SnapDirection.BACKWARD
    } else {
        if (velocity > 0f) {
            SnapDirection.FORWARD
        } else {
            SnapDirection.CENTER
        }
    }

internal val o_2.singleAxisViewportSize: Int
    get() = if (e() == Orientation.Vertical) {
        (b() and 0xFFFFFFFFL).toInt()
    } else {
        (b() shr 32).toInt()
    }
