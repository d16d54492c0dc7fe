/*
 * Shows or hides the body content as `isExpanded` changes. On the way in it grows downward from
 * the top edge while fading in, and on the way out it shrinks back toward the top while fading
 * out. Both animations take 300 ms.
 */
package app.expandable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

// Stryker disable all
@Composable
internal fun ExpandableItemBodyView(
    isExpanded: Boolean,
    content: @Composable () -> Unit,
) {
    // `remember` keeps the same transition object across recompositions, so a recomposition in the
    // middle of an animation reuses the same spec.
    val enterTransition =
        remember {
            expandVertically(
                animationSpec = tween(durationMillis = 300),
                expandFrom = Alignment.Top,
            ) + fadeIn(
                animationSpec = tween(durationMillis = 300),
            )
        }
    val exitTransition =
        remember {
            shrinkVertically(
                animationSpec = tween(durationMillis = 300),
                shrinkTowards = Alignment.Top,
            ) + fadeOut(
                animationSpec = tween(durationMillis = 300),
            )
        }
    // Only `isExpanded` drives this: when it flips from false to true the content enters, and when
    // it flips back the content exits.
    AnimatedVisibility(
        visible = isExpanded,
        enter = enterTransition,
        exit = exitTransition,
        content = { content.invoke() },
    )
}
