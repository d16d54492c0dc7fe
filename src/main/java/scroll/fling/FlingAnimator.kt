package scroll.fling

import A.q_2
import androidx.compose.foundation.gestures.K_2

/**
 * Provides an animation to be used as fling behavior.
 *
 * @param T The type of the animation value.
 * @param V The animation vector type used for fling behavior.
 */
internal interface FlingAnimator<T, V : q_2> {
    /**
     * The onAnimationStep callback receives each intermediate value while the animation runs.
     */
    suspend fun animate(
        scope: K_2,
        offset: T,
        velocity: T,
        onAnimationStep: (T) -> Unit,
    ): AnimationResult<T, V>
}
