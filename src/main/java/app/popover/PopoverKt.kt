/*
 * Shows a Material3 tooltip as a popover card above or below the wrapped content, with an optional
 * title, details text and action link, plus a close button. The position provider reports through
 * a callback whether the arrow sits below, and that flag drives the card's arrow shape and which
 * side gets extra padding. The close button and the action link both call tooltipState.dismiss. A
 * LaunchedEffect watches visibility and runs onDispose and onDismiss after a shown popover is
 * hidden.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.popover

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.config.flags.PopoverUiModel
import app.config.flags.ResourceIds

import app.resource.DrawableIds

import app.ui.entry.testTagId

import spacing.marginDefault
import spacing.marginMedium
import spacing.marginXXSmall

import designsystem.spacing.Spacing

import textlink.TextLinkIconSide
import textlink.TextLinkImage

@Composable
fun Popover(
    tooltipState: TooltipState,
    popoverUiModel: PopoverUiModel,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit
) {
    val theme = PopoverTheme.value()
    // Converts 4.dp into whole pixels for the current density, so a density of 2.0 gives 8, and
    // passes it to the position provider as its spacing.
    val spacingPx = with(LocalDensity.current) { 4.dp.roundToPx() }
    // The position provider's callback writes this during positioning, and a change recomposes the
    // tooltip with its shape and padding flipped.
    var arrowBelow by remember { mutableStateOf(false) }
    // Holds the visibility seen on the previous run, so a popover that starts hidden never counts
    // as dismissed.
    var wasVisible by remember { mutableStateOf(false) }
    // Calls onDismiss once when the tooltip goes from visible to hidden
    LaunchedEffect(tooltipState.isVisible) {
        // This must be computed before wasVisible is overwritten. Going from true to false gives
        // hidden = true, while false to false or false to true gives false.
        val hidden = !tooltipState.isVisible && wasVisible
        wasVisible = tooltipState.isVisible
        if (hidden) {
            tooltipState.onDispose()
            onDismiss()
        }
    }
    // It is remembered without keys, so the spacingPx and callback captured on the first
    // composition stay in use afterwards.
    val positionProvider = remember { PopoverPositionProvider(spacingPx) { arrowBelow = it } }
    // With enableUserInput false, gestures on the content don't show the tooltip, so only calls on
    // tooltipState show or hide it.
    TooltipBox(
        positionProvider = positionProvider,
        tooltip = { drawTooltip(tooltipState, popoverUiModel, theme, arrowBelow) },
        state = tooltipState,
        enableUserInput = false,
        content = { content() }
    )
}

/**
 * The whole row is one click target that dismisses the popover. The arrow icon is drawn left or
 * right of the label according to the theme, and any other iconSide value draws no icon.
 */
@Composable
private fun drawActionButton(
    label: String,
    theme: PopoverTheme,
    tooltipState: TooltipState
) {
    Row(
        modifier = Modifier
            .padding(top = marginMedium)
            .clickable(onClick = tooltipState::dismiss),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val iconSide = theme.actionButtonConfiguration.iconSide
        if (iconSide == TextLinkIconSide.LEFT) {
            TextLinkImage(
                Modifier,
                DrawableIds.arrow,
                TextLinkIconSide.LEFT,
                Color.White,
                Spacing.iconSize,
                0.dp
            )
        }
        // weight(1f, fill = false) lets the label shrink and end in an ellipsis, which keeps room
        // for a right-side icon without stretching short labels.
        Column(modifier = Modifier.wrapContentWidth().weight(1f, fill = false)) {
            Text(
                text = label,
                modifier = Modifier.padding(start = marginXXSmall),
                color = Color.White,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                style = theme.actionButtonConfiguration.textStyle
            )
        }
        if (iconSide == TextLinkIconSide.RIGHT) {
            TextLinkImage(
                Modifier,
                DrawableIds.arrow,
                theme.actionButtonConfiguration.iconSide,
                Color.White,
                Spacing.iconSize,
                0.dp
            )
        }
    }
}

/**
 * Takes the caller's RowScope because align(Alignment.Top) is only available inside a Row scope.
 * topOffset moves the button down by the same gap that the content column gets above an arrow on
 * top.
 */
@Composable
private fun drawCloseButton(
    scope: RowScope,
    tooltipState: TooltipState,
    topOffset: Dp
) {
    IconButton(
        onClick = { tooltipState.dismiss() },
        modifier = with(scope) {
            Modifier.testTagId(ResourceIds.resourceId).align(Alignment.Top)
        }.padding(top = 2.dp + topOffset)
    ) {
        // Its contentDescription is null, so this icon gives no label to accessibility services.
        Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = Color.White)
    }
}

@Composable
private fun drawDetails(
    text: String,
    theme: PopoverTheme
) {
    Text(
        text = text,
        color = Color.White,
        style = theme.messageTextStyle
    )
}

@Composable
private fun drawTitle(
    title: String,
    theme: PopoverTheme
) {
    Text(
        text = title,
        modifier = Modifier.padding(bottom = marginMedium),
        color = Color.White,
        style = theme.titleTextStyle
    )
}

@Composable
private fun drawTooltip(
    tooltipState: TooltipState,
    model: PopoverUiModel,
    theme: PopoverTheme,
    arrowBelow: Boolean
) {
    // Extra room on the side where the arrow is drawn
    val bottomArrowPadding: Dp
    val topArrowPadding: Dp
    // For example, when arrowBelow is true the bottom inset is marginDefault + marginMedium and
    // the top inset is just marginDefault. When it is false these two swap.
    if (arrowBelow) {
        bottomArrowPadding = marginMedium
        topArrowPadding = 0.dp
    } else {
        bottomArrowPadding = 0.dp
        topArrowPadding = marginMedium
    }
    Card(
        modifier = Modifier.padding(horizontal = marginDefault),
        shape = TooltipArrowShape(arrowBelow, theme.cornerRadius)
    ) {
        Row(
            modifier = Modifier
                .background(theme.backgroundColor)
                .padding(start = marginDefault, bottom = marginDefault + bottomArrowPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier
                    .semantics { isTraversalGroup = true }
                    .weight(1f)
                    .padding(top = marginDefault + topArrowPadding)
            ) {
                val title = model.title
                val details = model.details
                val actionLabel = model.actionLabel
                // Each null field is simply skipped, so a model with all three null shows only the
                // close button.
                if (title != null) {
                    drawTitle(title, theme)
                }
                if (details != null) {
                    drawDetails(details, theme)
                }
                if (actionLabel != null) {
                    drawActionButton(actionLabel, theme, tooltipState)
                }
            }
            drawCloseButton(this, tooltipState, topArrowPadding)
        }
    }
}
