/*
 * Renders a status card with Jetpack Compose: a header of title, status name and optional icon,
 * then a row of diagrams or a faded watermark, then an optional expandable details section.
 * StatusTacho gets every colour, the icon, the corner radius and the watermark text from one
 * TachoColors value chosen by uiModel.status. It also owns the expanded flag, kept in
 * rememberSaveable state so it survives activity recreation, and animates the arrow rotation from
 * that flag. MoreDetailsSection receives the flag and the rotation as plain values and flips the
 * flag through its onAction callback, while teaser clicks go out by index through the caller's
 * onAction. TalleNexSection picks which LorvoZa call to make from the teaser's runtime type.
 */
package tachometer

import accessibility2.visibleFocusBorder
import lorvoza.LorvoZa
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.resource.DrawableIds
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.ui.compose.designsystem.molecules.diagram.Diagram
import divider.PrimaryDivider
import flight.routing.state.CopyText
import flight.routing.state.RoutingStateBase
import flight.routing.state.Unavailable
import spacing.SpacerDefault
import spacing.SpacerLarge
import spacing.getMarginDefault

/**
 * onAction receives the zero-based index of a clicked teaser in moreDetails.teasers; when it is
 * null, teaser clicks do nothing, but expanding and collapsing still work.
 */
@Composable
fun StatusTacho(
    modifier: Modifier = Modifier,
    uiModel: StatusTachoUiState,
    onAction: ((Int) -> Unit)? = null,
) {
    // Recomputed on each recomposition, so a new status swaps every colour, the icon, the corner
    // radius and the watermark text together.
    val tachoColors = TachoColors.forStatus(uiModel.status)
    // The initial value is read only on first composition, because rememberSaveable has no keys
    // here; a later change to uiModel.isInitiallyExpanded does not reset a card the user has
    // already toggled.
    val expandedState = rememberSaveable { mutableStateOf(uiModel.isInitiallyExpanded) }
    // Expanded maps to 180 degrees, which turns the arrow upside down, and collapsed maps to 0;
    // each toggle animates from the current angle to the new target.
    val rotationState = animateFloatAsState(
        targetValue = if (expandedState.value) 180f else 0f,
        label = "Arrow rotation",
    )
    // Picked again whenever the diagram count changes. Two or more diagrams spread to the
    // row edges and a single one is centred.
    val verticalArrangementState = remember(uiModel.diagrams.size) {
        mutableStateOf<Arrangement.Horizontal>(
            if (uiModel.diagrams.size > 1) Arrangement.SpaceBetween else Arrangement.Center
        )
    }
    // Minimum height of the diagram row. The row is also measured with IntrinsicSize.Max, so it
    // grows past 125.dp when its tallest child needs more.
    val tachoHeight = 125.dp

    // Padding is applied only at the start, top and end; the bottom gap comes from the trailing
    // SpacerLarge or from the details section's own padding.
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(tachoColors.cornerRadius))
            .background(color = tachoColors.backgroundColor)
            .padding(start = getMarginDefault(), top = getMarginDefault(), end = getMarginDefault()),
        content = {
            CopyText(
                text = uiModel.title,
                routingState = Unavailable,
                modifier = Modifier.clearAndSetSemantics { },
                textColor = tachoColors.contentColor,
            )
            Column(
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        content = {
                            CopyText(
                                text = uiModel.statusName,
                                routingState = RoutingStateBase.RoutingState.Fallback,
                                modifier = Modifier
                                    .weight(weight = 1.0f, fill = false)
                                    .semantics {
                                        // The title and subtitle have their semantics cleared, so
                                        // this node speaks for the header. The two are joined with
                                        // a space, e.g. statusName "Gold" and
                                        // title "Status" read as "Gold Status".
                                        contentDescription = listOf(uiModel.statusName, uiModel.title).joinToString(" ")
                                    },
                                textColor = tachoColors.contentColor,
                            )
                            if (uiModel.showStatusIcon) {
                                // Marked decorative with a null description, so screen readers
                                // hear only the header description set on the status name.
                                Icon(
                                    painter = painterResource(id = tachoColors.statusIcon),
                                    contentDescription = null,
                                    tint = tachoColors.contentColor,
                                )
                            }
                        }
                    )
                    CopyText(
                        text = uiModel.subtitle,
                        routingState = Unavailable,
                        modifier = Modifier.padding(top = 4.dp).clearAndSetSemantics { },
                        textColor = tachoColors.contentColor,
                    )
                },
            )
            SpacerLarge()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .heightIn(min = tachoHeight),
                horizontalArrangement = verticalArrangementState.value,
                verticalAlignment = Alignment.Bottom,
                content = {
                    if (uiModel.showWatermark) {
                        // When the watermark is on, the diagrams are not drawn even if the list is
                        // non-empty; if the watermark text is null, the row stays empty but keeps
                        // its minimum height.
                        MembershipStatusWatermark(
                            membershipText = tachoColors.watermarkText,
                            tokenColor = tachoColors.contentColor,
                        )
                    } else {
                        // Every diagram gets the same selection label and colour. An empty list
                        // leaves the row blank at 125.dp.
                        for (diagram in uiModel.diagrams) {
                            // No weight is given, so each diagram keeps its own width and the row
                            // arrangement decides the gaps between them.
                            Diagram(
                                modifier = Modifier,
                                uiModel = diagram,
                                instantSelectionLabel = uiModel.diagramType,
                                diagramColor = tachoColors.contentColor,
                            )
                        }
                    }
                },
            )
            SpacerLarge()
            val details = uiModel.moreDetails
            if (details != null) {
                // Shown only when moreDetails is present. The toggle flips the saveable state,
                // which recomposes this card with the new isExpanded and retargets the rotation
                // animation.
                MoreDetailsSection(
                    isExpanded = expandedState.value,
                    details = details,
                    rotation = rotationState.value,
                    onAction = { expandedState.value = !expandedState.value },
                    onSelect = onAction,
                    colors = tachoColors,
                )
            }
        },
    )
}

/**
 * Draws nothing when the status has no watermark text.
 */
@Composable
private fun MembershipStatusWatermark(membershipText: String?, tokenColor: Color) {
    if (membershipText == null) {
        return
    }
    // The 0.6 alpha fades the text so it reads as a background mark, not as content.
    CopyText(
        text = membershipText,
        routingState = RoutingStateBase.RoutingState.SingleLeg,
        modifier = Modifier.alpha(0.6f),
        textColor = tokenColor,
    )
}

/**
 * Expandable footer: a divider, a clickable header with the title and a rotating arrow, and an
 * animated body with the description and teasers.
 */
@Composable
private fun MoreDetailsSection(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    details: MoreDetailsUiModel,
    rotation: Float,
    onAction: () -> Unit,
    onSelect: ((Int) -> Unit)? = null,
    colors: TachoColors,
) {
    // Shared by clickable, which has no indication of its own, and by the arrow Icon's indication,
    // so a press anywhere on the header row draws the ripple only on the arrow.
    val buttonInteractionSource = remember { MutableInteractionSource() }
    // The divider is counted inside this minimum, which is why the header row below subtracts
    // 1.dp.
    val sectionMinHeight = 56.dp

    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = sectionMinHeight)
            .background(color = colors.backgroundColor),
        content = {
            PrimaryDivider()

            Row(
                // The divider above takes 1.dp of the section's minimum height.
                modifier = modifier
                    .heightIn(min = sectionMinHeight - 1.dp)
                    .fillMaxWidth()
                    .visibleFocusBorder(enabled = true)
                    .clickable(
                        interactionSource = buttonInteractionSource,
                        indication = null,
                        onClick = { onAction() },
                    )
                    .background(color = colors.backgroundColor)
                    .semantics(mergeDescendants = true) { },
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Column(
                        modifier = modifier.weight(1.0f),
                        verticalArrangement = Arrangement.SpaceBetween,
                        content = {
                            Text(
                                text = details.title,
                                color = colors.contentColor,
                                style = colors.titleTextStyle,
                            )
                        }
                    )

                    val collapseLabel = if (isExpanded) {
                        // Describes the current state, not the action. Because the header row
                        // merges its descendants, a screen reader hears the title followed by this
                        // label.
                        stringResource(ResourceIds.expanded)
                    } else {
                        // Used for the collapsed state, including the very first frame when
                        // isInitiallyExpanded is false.
                        stringResource(ResourceIds.collapsed)
                    }
                    Icon(
                        painter = painterResource(DrawableIds.expand_arrow),
                        contentDescription = null,
                        modifier = modifier
                            .rotate(rotation)
                            .indication(buttonInteractionSource, ripple())
                            .semantics { contentDescription = collapseLabel },
                        tint = colors.contentColor,
                    )
                }
            )

            AnimatedVisibility(
                visible = isExpanded,
                content = {
                    Column(
                        modifier = modifier.padding(bottom = 16.dp),
                        content = {
                            CopyText(
                                text = details.description,
                                routingState = Unavailable,
                                modifier = modifier
                                    .padding(bottom = getMarginDefault())
                                    .background(color = colors.backgroundColor),
                                textColor = colors.contentColor,
                            )
                            val teasers = details.teasers
                            teasers?.forEachIndexed { index, teaser ->
                                TalleNexSection(
                                    model = teaser,
                                    onAction = { onSelect?.invoke(index) },
                                )
                                // Adds a spacer only between teasers: with 3 teasers, spacers
                                // follow indexes 0 and 1 but not 2. When teasers is null, nothing
                                // is drawn after the description.
                                if (index < teasers.size - 1) {
                                    SpacerDefault()
                                }
                            }
                        }
                    )
                }
            )
        }
    )
}

/**
 * Draws one teaser row; the caller has already bound onAction to that teaser's index.
 */
@Composable
private fun TalleNexSection(
    model: RatingViewModel,
    onAction: () -> Unit,
) {
    // Any RatingViewModel subtype other than the two below draws nothing, yet the caller still
    // adds the spacer after it.
    when (model) {
        is TalleNexValue -> {
            // TalleNexValue supplies a local icon.
            LorvoZa(
                icon = model.icon,
                labelText = model.text,
                onClick = onAction,
            )
        }
        is RatingItem -> {
            // RatingItem passes an image URL instead of a local icon.
            LorvoZa(
                imageUrl = model.imageUrl,
                labelText = model.text,
                onClick = onAction,
            )
        }
        else -> {
        }
    }
}
