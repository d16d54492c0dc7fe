/*
 * Two composables turn a Boolean into a smoothly changing Float over a 500 ms tween. Each one
 * keeps a MutableTransitionState that is remembered once and retargeted on every recomposition,
 * and feeds it to rememberTransition. One maps the state to Dp padding and the other to a Float
 * degree.
 */
package animation

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

@Composable
fun AnimatePadding(isCollapsed: Boolean, initialPadding: Float, finalPadding: Float): Float {
    // Remembered without a key, so it is built once; starting at the opposite of isCollapsed and
    // targeting isCollapsed makes it animate on first composition.
    val transitionState = remember {
        MutableTransitionState(!isCollapsed).apply {
            targetState = isCollapsed
        }
    }
    // The remembered state is never rebuilt, so this reassignment is what carries a changed
    // isCollapsed into the running transition.
    transitionState.targetState = isCollapsed
    val transition = rememberTransition(transitionState, label = "transition")

    val animatedPadding = transition.animateDp(transitionSpec = {
        tween(durationMillis = 500)
    }, label = "paddingTransition") { collapsed ->
        // Reads the transition's state argument.
        if (collapsed) initialPadding.dp else finalPadding.dp
    }

    // The first .value reads the animated Dp, and the second unwraps it to its Float number of dp,
    // so 8.dp returns 8f.
    return animatedPadding.value.value
}

@Composable
fun AnimateRotation(isCollapsed: Boolean, initialDegree: Float, finalDegree: Float): Float {

    // Setup matches AnimatePadding: it starts at !isCollapsed, so the first composition already
    // rotates toward the target degree.
    val transitionState = remember {
        MutableTransitionState(!isCollapsed).apply {
            targetState = isCollapsed
        }
    }
    transitionState.targetState = isCollapsed
    val transition = rememberTransition(transitionState, label = "transition")

    // For example, with isCollapsed = false and finalDegree = 180f, the value moves from
    // initialDegree to 180f over 500 ms.
    val animatedDegree = transition.animateFloat(transitionSpec = {
        tween(durationMillis = 500)
    }, label = "rotationDegreeTransition") { collapsed ->
        if (collapsed) initialDegree else finalDegree
    }

    return animatedDegree.value
}
