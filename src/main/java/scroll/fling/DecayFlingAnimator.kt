package scroll.fling

import A.m_2
import A.y_2
import androidx.compose.foundation.gestures.K_2

internal class DecayFlingAnimator(
    private val decayAnimationSpec: y_2<Float>,
) : FlingAnimator<Float, m_2> {
    override suspend fun animate(
        scope: K_2,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit,
    ): AnimationResult<Float, m_2> {
        // Delegates to animateDecay so the decay can also be started directly with the same
        // arguments.
        return animateDecay(
            scope = scope,
            offset = offset,
            velocity = velocity,
            onAnimationStep = onAnimationStep,
        )
    }

    /**
     * A.l_2.c is built from 0f and the fling velocity, not from offset. The offset is passed to
     * animateWithDecay separately.
     */
    suspend fun animateDecay(
        scope: K_2,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit,
    ): AnimationResult<Float, m_2> =
        CaptureResultWrapper.animateWithDecay(
            scope,
            offset,
            A.l_2.c(0f, velocity),
            decayAnimationSpec,
            onAnimationStep,
        )
}
