/*
 * Gathers small Compose helpers: Modifier extensions for shadow, clipping, clicks and rotation,
 * plus composables that resolve UiText wrappers and sp sizes. They share no state, and the ones
 * built with composed or marked @Composable read theme, resources or density from the composition
 * they run in.
 */
package gardaVex

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.locale4.UiText
import app.resource.R
import app.ui.entry.advancedShadow
import app.ui.entry.pluralResource
import designsystem.AppTheme

/**
 * Because of composed, the AppTheme.shadow values are read when the modified element is composed,
 * not when the modifier chain is built.
 */
fun Modifier.defaultCardShadow(): Modifier = composed {
    then(
        advancedShadow(
            alpha = AppTheme.shadow.alpha,
            blurRadius = AppTheme.shadow.blurRadius,
            offsetY = AppTheme.shadow.offsetY,
            spread = AppTheme.shadow.spread,
            color = AppTheme.shadow.color,
        )
    )
}

@Composable
fun spToDp(sp: TextUnit): Dp {
    return with(LocalDensity.current) { sp.toDp() }
}

@Composable
fun stringWrapperResource(wrapper: UiText.StringText): String {
    // Args are spread into the vararg in list order, so they must match the order of the
    // placeholders in the string resource.
    return stringResource(wrapper.resId, *wrapper.args.toTypedArray())
}

@Composable
fun stringWrapperResourcePlural(wrapper: UiText.PluralText): String {
    // The quantity both picks the plural form and fills the single format argument; in English,
    // quantity 3 selects the other form and formats it with 3.
    return pluralResource(wrapper.resId, wrapper.quantity, arrayOf(wrapper.quantity))
}

/**
 * Only the bottom edge is extended: a 4dp elevation at density 2.5 gives 10px, so a 200x100px
 * element clips its drawing to 200x110px.
 */
fun Modifier.bottomElevation(dp: Dp): Modifier {
    return then(
        Modifier.drawWithContent {
            val elevationPx = dp.toPx()
            val w = this.size.width
            val h = this.size.height + elevationPx

            // Content may draw below its bounds by the elevation, nothing further.
            clipRect(0f, 0f, w, h) {
                // The label is needed because drawContent belongs to the outer ContentDrawScope,
                // not to the clipRect scope.
                this@drawWithContent.drawContent()
            }
        }
    )
}

fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier {
    return composed {
        this.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = remember(onClick) { { onClick() } }
        )
    }
}

fun Modifier.clickable(action: (() -> Unit)?, onClickLabel: String? = null): Modifier {
    return action?.let {
        this.clickable(
            onClickLabel = onClickLabel,
            onClick = { it() }
        )
    } ?: this
}

fun Modifier.animateRotation(isRotated: Boolean, fromAngle: Float, toAngle: Float): Modifier = composed {
    rotate(animation.AnimateRotation(isRotated, fromAngle, toAngle))
}

// Horizontal line across the middle of the enclosing box.
@Composable
fun BoxScope.StrikeTrough() {
    Box(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.strike_through_height))
            .background(AppTheme.colors.outline)
    )
}
