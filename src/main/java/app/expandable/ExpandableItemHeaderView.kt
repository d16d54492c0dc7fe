/*
 * Draws the header of an expandable item: a full-width row with the title text and a chevron, and
 * a divider below. Every colour, text style, rotation and divider look is chosen from `isExpanded`
 * and the current `ExpandableItemTheme`. This view never changes its own state. A tap, or an
 * accessibility expand or collapse action, only calls `onClickItem`, and the caller must supply
 * the new `isExpanded`. The private helpers turn `WelneRioAction` values from the accessibility
 * model into the spoken text set on the title.
 */
package app.expandable

import accessibility2.a11yDescription
import accessibility2.visibleFocusBorder
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import spacing.getMarginDefault
import spacing.getMarginSmall
import app.welnerio.WelneRioAction
import app.welnerio.ExpandableItemA11yUiModel
import app.modifiers.textModifier
import app.resource.DrawableIds
import app.resources3.ResourceIds
import app.booking.emptyString
import flight.routing.state.CopyText
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.heading

// Stryker disable all
private const val CHEVRON_OPEN_ANGLE = 180f

/**
 * `isExpanded` selects every state-dependent value in this header, so it must be the same state
 * that drives the matching body view.
 */
@Composable
internal fun ExpandableItemHeaderView(
    headerText: String,
    isExpanded: Boolean,
    a11yUiModel: ExpandableItemA11yUiModel,
    onClickItem: () -> Unit,
) {
    val expandableViewTheme = ExpandableItemTheme.get()
    // This becomes the spoken description of the title, using whichever description list fits the
    // current state.
    val expandText =
        if (isExpanded) {
            a11yUiModel.expandedContentDescription.convertToString()
        } else {
            a11yUiModel.collapsedContentDescription.convertToString()
        }
    // Both labels are resolved up front because the click label chooses between them by state. An
    // Extra gives an empty label.
    val expandedCustomActionLabel = (a11yUiModel.expandedCustomActionLabel).getPassengerSectionText()
    val collapsedCustomActionLabel = (a11yUiModel.collapsedCustomActionLabel).getPassengerSectionText()
    // With `indication` set to null, a tap shows no ripple. The focus border uses the expanded
    // colour in both states. Because `mergeDescendants` is set, the title's description and these
    // actions are read as a single node.
    Column(
        modifier =
        Modifier
            .background(
                color =
                if (isExpanded) {
                    expandableViewTheme.backgroundColorExpanded
                } else {
                    expandableViewTheme.backgroundColorCollapsed
                },
            ).visibleFocusBorder(expandableViewTheme.expandedColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClickLabel = if (!isExpanded) collapsedCustomActionLabel else expandedCustomActionLabel,
                onClick = onClickItem,
            ).semantics(mergeDescendants = true) {
                // The custom action offered to accessibility services depends on the current state
                heading()
                // Each action lambda returns true to tell the accessibility service that it was
                // handled.
                if (isExpanded) {
                    collapse {
                        onClickItem.invoke()
                        true
                    }
                } else {
                    expand {
                        onClickItem.invoke()
                        true
                    }
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row spans the full width with small vertical and default horizontal margins.
        // SpaceAround spreads the text and the chevron across that width.
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = getMarginSmall(), horizontal = getMarginDefault()),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CopyText(
                text = headerText,
                type =
                if (!isExpanded) {
                    expandableViewTheme.copyTextTypeCollapsed
                } else {
                    expandableViewTheme.copyTextTypeExpanded
                },
                modifier =
                Modifier
                    .textModifier()
                    .a11yDescription(expandText),
                color =
                if (!isExpanded) {
                    expandableViewTheme.collapsedColor
                } else {
                    expandableViewTheme.expandedColor
                },
            )
            // The icon has no description of its own, because the title text and the semantics
            // actions already describe the state. It is turned 180 degrees when collapsed and
            // drawn unrotated when expanded.
            Icon(
                painter = painterResource(DrawableIds.chevron),
                contentDescription = null,
                modifier =
                if (!isExpanded) {
                    Modifier.rotate(CHEVRON_OPEN_ANGLE)
                } else {
                    Modifier
                },
                tint =
                if (!isExpanded) {
                    expandableViewTheme.iconCollapsedColor
                } else {
                    expandableViewTheme.iconExtendedColor
                },
            )
        }
        // This uses the same 300 ms as the body animations, so the divider fades in step with
        // them. A collapsed item shows a visible divider. An expanded one draws a transparent
        // divider, which keeps its thickness, so the header height does not change.
        Crossfade(
            targetState = isExpanded,
            animationSpec = tween(durationMillis = 300),
            label = "",
        ) { expanded ->
            if (!expanded) {
                HorizontalDivider()
            } else {
                HorizontalDivider(color = Color.Transparent)
            }
        }
    }
}

/**
 * Each action becomes text and the results are joined with single spaces, so an empty list yields
 * an empty string. For example, `[ActionExpanded, Single("Seat")]` gives the `expanded_action`
 * text, a space, then `single_action` formatted with "Seat". An Extra entry adds no words, but it
 * still adds a separator.
 */
@Composable
private fun List<WelneRioAction>.convertToString(): String {
    val list = map { it.getPassengerSectionText() }
    return list.joinToString(separator = " ")
}

/**
 * Multiple passes index, then count, then text into its format string. Extra has no
 * spoken text.
 */
@Composable
private fun WelneRioAction.getPassengerSectionText(): String =
    when (this) {
        is WelneRioAction.Single ->
            stringResource(
                ResourceIds.single_action,
                text,
            )

        is WelneRioAction.Multiple ->
            stringResource(
                ResourceIds.multiple_action,
                index,
                count,
                text,
            )

        is WelneRioAction.Extra -> emptyString()
        // These two cases are matched by value rather than by type, and their strings take no
        // format arguments.
        WelneRioAction.ActionExpanded ->
            stringResource(ResourceIds.expanded_action)

        WelneRioAction.ActionCollapsed ->
            stringResource(ResourceIds.collapsed_action)
    }
