/*
 * Wraps banner content in AnimatedVisibility, so showing and hiding either expand and shrink
 * vertically over a 500 ms tween or happen instantly, depending on the animate flag.
 */
package banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

@Composable
fun Animator(
    animate: Boolean,
    visible: Boolean,
    content: @Composable () -> Unit
) {
    // When animate is false, the content is still added and removed with visible; only the
    // transition is dropped.
    AnimatedVisibility(
        visible = visible,
        enter = if (animate) expandVertically(animationSpec = tween(500)) else EnterTransition.None,
        exit = if (animate) shrinkVertically(animationSpec = tween(500)) else ExitTransition.None
    ) {
        content()
    }
}
