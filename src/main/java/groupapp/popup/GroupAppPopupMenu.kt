/*
 * Shows a popup menu that scales and fades in and out, anchored by GroupAppPopupPositionProvider.
 * A MutableTransitionState follows popupState.visible, and the Popup stays composed while either
 * its current or target state is true, so the closing animation can finish before removal. During
 * positioning the provider writes the chosen horizontal alignment and its flag back into
 * popupState. Those values pick the transform origin for GroupAppPopupContainer, which animates
 * scale and alpha around that point.
 */
package groupapp.popup

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

@Composable
fun GroupAppPopupMenu(
    popupState: PopupState,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    contentOffset: DpOffset = DpOffset.Zero,
    properties: PopupProperties = PopupProperties(focusable = true),
    content: @Composable ColumnScope.() -> Unit
) {
    val expandedStates = remember { MutableTransitionState(false) }
    // Set on every recomposition; when visible turns false the current state stays true until the
    // exit animation ends.
    expandedStates.targetState = popupState.visible

    // False only when both states are false, which is when the popup is fully hidden and the Popup
    // leaves composition.
    if (expandedStates.currentState || expandedStates.targetState) {
        val density = LocalDensity.current

        Popup(
            popupPositionProvider = GroupAppPopupPositionProvider(
                contentOffset,
                density
            ) { alignment: Alignment.Horizontal, isTargetOffScreen: Boolean ->
                popupState.alignment = alignment
                // The flag is stored negated; true puts the vertical pivot at the top edge (0f),
                // false at the bottom edge (1f).
                popupState.expanded = !isTargetOffScreen
            },
            onDismissRequest = onDismissRequest,
            properties = properties
        ) {
            // Scale from the side of the popup that sits at the anchor.
            GroupAppPopupContainer(
                expandedStates = expandedStates,
                transformOrigin = TransformOrigin(
                    when (popupState.alignment) {
                        // Start pivots on the left edge and centered on the middle; End and any
                        // other alignment fall to 1f, the right edge.
                        Alignment.Start -> 0f
                        Alignment.CenterHorizontally -> 0.5f
                        else -> 1f
                    },
                    if (popupState.expanded) 0f else 1f
                ),
                modifier = modifier,
                content = content
            )
        }
    }
}

/**
 * Animates a Surface holding a scrollable Column, driving scale and alpha from one transition so
 * both move together between 0 and 1.
 */
@Composable
fun GroupAppPopupContainer(
    expandedStates: MutableTransitionState<Boolean>,
    transformOrigin: TransformOrigin,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val transition = rememberTransition(expandedStates, label = "Popup")

    val scale by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                // Both branches give the same 200 ms tween, so opening and closing take equal
                // time.
                tween(durationMillis = 200)
            } else {
                tween(durationMillis = 200)
            }
        },
        label = "Popup Scale"
    ) { expanded ->
        if (expanded) 1f else 0f
    }

    val alpha by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(durationMillis = 200)
            } else {
                tween(durationMillis = 200)
            }
        },
        label = "Popup Alpha"
    ) { expanded ->
        if (expanded) 1f else 0f
    }

    // The graphics layer is on the Surface, so background and content scale together; the caller's
    // modifier goes to the inner Column, not here.
    Surface(
        modifier = Modifier.graphicsLayer {
            scaleX = scale
            scaleY = scale
            this.alpha = alpha
            // With scale 0 and origin (1f, 0f) the menu grows out of its top-right corner.
            this.transformOrigin = transformOrigin
        }
    ) {
        // IntrinsicSize.Max sizes the column to its widest child, and verticalScroll lets content
        // taller than the allowed height scroll.
        Column(
            modifier = modifier
                .width(IntrinsicSize.Max)
                .verticalScroll(rememberScrollState()),
            content = content
        )
    }
}
