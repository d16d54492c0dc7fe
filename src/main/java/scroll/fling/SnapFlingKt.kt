/*
 * Works out where a pager fling ends. The provider from snapFlingBehavior finds the nearest snap
 * offsets behind and ahead of the visible pages, lets a caller-supplied calculator pick one, and
 * rejects any answer other than those two or 0f. Its approach offset turns a decay distance into
 * whole pages. calculateSnapOffset, whose last three parameters fit that calculator, picks a bound
 * from the fling's speed and sign, the layout direction and the current page's scroll fraction.
 * Both read PagerState live.
 */
package scroll.fling

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.foundation.pager.mainAxisViewportSize
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.ui.util.fastForEach
import androidx.compose.foundation.internal.throwIllegalStateException
import kotlin.math.abs
import kotlin.math.sign

fun snapFlingBehavior(
    state: PagerState,
    snapLayoutInfoProvider: PagerSnapDistance,
    snapOffsetCalculator: (
        Float,
        lowerBoundOffset: Float,
        upperBoundOffset: Float,
    ) -> Float,
): SnapOffsetProvider {
    return object : SnapOffsetProvider {
        override fun calculateFinalOffset(velocity: Float): Float {
            // Example: if the bounds are (-120, 30), the calculator may answer -120, 30 or 0; an
            // answer of 45 fails the check below.
            val snapBounds = snapBounds(
                layoutInfo.snapPosition,
                velocity,
            )

            val lowerBound = snapBounds.first
            val upperBound = snapBounds.second

            // The calculator must return lowerBound, upperBound or 0f. Any other value is passed
            // to throwIllegalStateException with the allowed values.
            val finalDecayOffset = snapOffsetCalculator(velocity, lowerBound, upperBound)
            if (finalDecayOffset != lowerBound &&
                finalDecayOffset != upperBound &&
                finalDecayOffset != 0f
            ) {
                throwIllegalStateException(
                    "Final Snapping Offset Should Be one of" +
                            " $lowerBound, $upperBound or 0.0",
                )
            }
            // With no visible pages both bounds are positive infinity, so a calculator that
            // returns the upper bound passes the check above and is turned into 0f here.
            return if (isFinite(finalDecayOffset)) {
                finalDecayOffset
            } else {
                // infinite offsets are not snapped to
                0f
            }
        }

        override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float {
            // One page spans state.pageSize + state.pageSpacing. If that is zero, no approach is made, which
            // avoids dividing by zero.
            val totalItemsNeeded = state.pageSize + state.pageSpacing
            if (totalItemsNeeded == 0) return 0f
            val page = if (velocity < 0f) state.firstVisiblePage + 1 else state.firstVisiblePage
            // Truncation is toward zero. For example, decayOffset 250, page size 100 and page 3
            // give target 5, which is then clamped to [0, pageCount].
            val targetPage = ((decayOffset / totalItemsNeeded).toInt() + page).coerceIn(0, state.pageCount)
            // snapLayoutInfoProvider may move the target again; its answer is clamped to the same
            // range, [0, pageCount].
            val finalPage = snapLayoutInfoProvider.calculateTargetPage(
                page,
                targetPage,
                velocity,
                state.pageSize,
                state.pageSpacing,
            ).coerceIn(0, state.pageCount)
            // The result is the whole-page distance minus one page, never below zero, and signed
            // like the velocity. Example: page 3, final page 6 and 100 per page give 300 - 100 =
            // 200, so 200f for a positive velocity; a one-page move gives 0f.
            return (abs((finalPage - page) * totalItemsNeeded) - totalItemsNeeded).coerceAtLeast(0)
                .let { if (it == 0) it.toFloat() else it * sign(velocity) }
        }

        /**
         * Finds each visible page's signed distance to the snap position. The lower bound is the
         * closest one at or below zero and the upper bound the closest at or above zero; a page
         * exactly on the snap position sets both to 0. Example: distances -120, 30 and 180 give
         * (-120, 30).
         */
        private fun snapBounds(snapPosition: SnapPosition, velocity: Float): Pair<Float, Float> {
            val visibleItemsAvg = layoutInfo.visiblePagesInfo
            var lowerBoundOffset = Float.NEGATIVE_INFINITY
            var upperBoundOffset = Float.POSITIVE_INFINITY
            visibleItemsAvg.fastForEach { item ->
                val offset = calculateDistanceToDesiredSnapPosition(
                    mainAxisViewPortSize = layoutInfo.mainAxisViewportSize,
                    beforeContentPadding = layoutInfo.beforeContentPadding,
                    afterContentPadding = layoutInfo.afterContentPadding,
                    itemSize = layoutInfo.pageSize,
                    itemOffset = item.offset,
                    itemIndex = item.index,
                    snapPosition = snapPosition,
                    itemCount = state.pageCount,
                )
                val isGoingBackward = offset <= 0f && offset > lowerBoundOffset
                if (isGoingBackward) lowerBoundOffset = offset
                val isGoingForward = offset >= 0f && offset < upperBoundOffset
                if (isGoingForward) upperBoundOffset = offset
            }
            // If every page lies ahead, both bounds take the upper offset; if every page lies
            // behind, the next check copies the lower one; with no pages both end as positive
            // infinity.
            if (lowerBoundOffset == Float.NEGATIVE_INFINITY) {
                lowerBoundOffset = upperBoundOffset
            }
            if (upperBoundOffset == Float.POSITIVE_INFINITY) {
                upperBoundOffset = lowerBoundOffset
            }

            // When canScrollForward is false there is no upper move, and no lower move either on a
            // forward fling. The canScrollBackward check below mirrors this.
            if (!state.canScrollForward) {
                upperBoundOffset = 0f
                if (state.computeFlingForward(velocity)) {
                    lowerBoundOffset = 0f
                }
            }
            if (!state.canScrollBackward) {
                lowerBoundOffset = 0f
                if (!state.computeFlingForward(velocity)) {
                    upperBoundOffset = 0f
                }
            }

            return lowerBoundOffset to upperBoundOffset
        }

        fun isFinite(value: Float) = value != Float.POSITIVE_INFINITY &&
                value != Float.NEGATIVE_INFINITY

        /**
         * A getter, so each read returns the pager's current layout rather than one captured when
         * the provider was built.
         */
        val layoutInfo: PagerLayoutInfo
            get() = state.layoutInfo
    }
}

internal fun calculateSnapOffset(
    pagerState: PagerState,
    layoutDirection: LayoutDirection,
    snapPositionalThreshold: Float,
    flingVelocity: Float,
    lowerBoundOffset: Float,
    upperBoundOffset: Float,
): Float {
    var flingForward = pagerState.computeFlingForward(flingVelocity)
    // In a horizontal pager whose layout direction is not Ltr, the forward sense is inverted, so
    // the upper and lower bounds swap roles below.
    if (pagerState.layoutInfo.orientation !== Orientation.Vertical &&
        layoutDirection !== LayoutDirection.Ltr
    ) {
        flingForward = !flingForward
    }

    val mainAxisListItemSize = pagerState.layoutInfo.pageSize
    // Page offset as a fraction of one page; a page size of zero gives 0f instead of dividing by
    // zero.
    val currentSnappedPosition =
        if (mainAxisListItemSize == 0) {
            0f
        } else {
            getCurrentPageOffset(pagerState) / mainAxisListItemSize
        }
    // Keeps only the signed fractional part, since toInt truncates toward zero: 1.3 gives 0.3, and
    // -0.6 stays -0.6.
    val roundedSnappedPosition = currentSnappedPosition - currentSnappedPosition.toInt()

    val flingDirection = pagerState.density.getFlingDirection(flingVelocity)
    when (flingDirection) {
        SnapDirection.FORWARD -> return upperBoundOffset

        // Slow fling: past snapPositionalThreshold it follows flingForward; otherwise, if the
        // position reaches positionThresholdFraction, it goes the other way; otherwise it takes
        // the nearer bound, and a tie goes to the upper one. Example: threshold 0.5 and position
        // 0.7 with flingForward true give upperBoundOffset.
        SnapDirection.BACKWARD -> return if (abs(roundedSnappedPosition) > snapPositionalThreshold) {
            if (flingForward) {
                upperBoundOffset
            } else {
                lowerBoundOffset
            }
        } else if (abs(currentSnappedPosition) >= abs(pagerState.positionThresholdFraction)) {
            if (flingForward) {
                lowerBoundOffset
            } else {
                upperBoundOffset
            }
        } else if (abs(lowerBoundOffset) < abs(upperBoundOffset)) {
            lowerBoundOffset
        } else {
            upperBoundOffset
        }

        SnapDirection.CENTER -> return lowerBoundOffset
        else -> return 0f
    }
}

/**
 * upDownDifference holds two float bit patterns: the high 32 bits for horizontal, the low 32 bits for vertical.
 */
private fun getCurrentPageOffset(pagerState: PagerState): Float {
    // The chosen 32-bit half is read back as a Float bit pattern, not converted numerically.
    val offset = if (pagerState.layoutInfo.orientation === Orientation.Horizontal) {
        pagerState.upDownDifference.packedValue shr 32
    } else {
        pagerState.upDownDifference.packedValue and 0xffffffffL
    }
    return Float.fromBits(offset.toInt())
}

/**
 * During a drag gesture the sign of the drag decides, otherwise the negated velocity does.
 * layoutInfo.reverseLayout flips the result.
 */
private fun PagerState.computeFlingForward(velocity: Float): Boolean {
    val reverseDirection = layoutInfo.reverseLayout
    val isLayoutLtr = !isNotGestureAction()
    val displacement = if (isLayoutLtr) {
        getCurrentPageOffset(this)
    } else {
        -velocity
    }
    // When isNotGestureAction() is true, a velocity of 500 gives a displacement of -500, so the
    // result is true unless reverseLayout is set.
    return if (displacement > 0f) {
        reverseDirection
    } else {
        !reverseDirection
    }
}
