/*
 * Implements FlingAnimator for Float scroll offsets using the injected DecayAnimationSpec. animate
 * forwards its arguments unchanged to animateDecay, which passes the work and the step callback to
 * CaptureResultWrapper.animateWithDecay and returns its AnimationResult. Each call builds a new
 * AnimationState, so nothing carries over between flings.
 */
package scroll.fling

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope

internal class DecayFlingAnimator(
    private val decayAnimationSpec: DecayAnimationSpec<Float>,
) : FlingAnimator<Float, AnimationVector1D> {
    override suspend fun animate(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit,
    ): AnimationResult<Float, AnimationVector1D> {
        // Callers may also use animateDecay directly; going through animate gives the same result.
        return animateDecay(
            scope = scope,
            offset = offset,
            velocity = velocity,
            onAnimationStep = onAnimationStep,
        )
    }

    /**
     * The AnimationState is built from 0f and the fling velocity, not from offset. The offset is passed to
     * animateWithDecay separately.
     */
    suspend fun animateDecay(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit,
    ): AnimationResult<Float, AnimationVector1D> =
        CaptureResultWrapper.animateWithDecay(
            scope,
            offset,
            androidx.compose.animation.core.AnimationState(0f, velocity),
            decayAnimationSpec,
            onAnimationStep,
        )
}
