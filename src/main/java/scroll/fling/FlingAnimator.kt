package scroll.fling

import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.gestures.ScrollScope

/**
 * Provides an animation to be used as fling behavior.
 *
 * @param T The type of the animation value.
 * @param V The animation vector type used for fling behavior.
 */
internal interface FlingAnimator<T, V : AnimationVector> {
    /**
     * The onAnimationStep callback receives each intermediate value while the animation runs.
     */
    suspend fun animate(
        scope: ScrollScope,
        offset: T,
        velocity: T,
        onAnimationStep: (T) -> Unit,
    ): AnimationResult<T, V>
}
