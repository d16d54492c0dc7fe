/*
 * Renders a banner whose colors, text styles and default icon come from a theme chosen by banner
 * type, over a Box that stacks the text column, a leading icon and optional top-end buttons.
 * Clicks are split: the whole banner runs onClick or, failing that, onActionClick, the action link
 * runs onActionClick, and the close icon runs onCloseClick. The composable keeps no state of its
 * own. uiModel.isCollapsed drives the title padding, the visibility of the message and action, and
 * the collapse icon's rotation and description, so the caller must flip it and recompose.
 */
package banner

import accessibility2.invisibleToUser
import accessibility2.visibleFocusBorder
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import animation.AnimatePadding
import app.resource.DimenIds
import app.resource.DrawableIds
import app.resource.ViewIds
import app.resources3.ResourceIds
import app.ui.entry.testTagId
import gardaVex.animateRotation
import gardaVex.clickable
import textlink.TextLink
import textlink.TextLinkSize

@Composable
public fun TopBanner(
    modifier: Modifier = Modifier,
    uiModel: BannerUiModel,
    onActionClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // Resolved on every composition from the current flavor and banner type, and this one theme
    // feeds the background, text, icon and close-icon colors below.
    val bannerTheme = TopBannerTheme.value(bannerType = uiModel.bannerType)

    // Box places children at its default top-start corner, so the column, the leading icon and the
    // buttons overlap and are kept apart only by padding and TopEnd alignment.
    Box(
        modifier =
            modifier
                .testTagId(ViewIds.topBanner)
                .background(color = bannerTheme.backgroundColor)
                .visibleFocusBorder()
                // Without a banner click handler the whole banner triggers the action.
                .clickable(action = onClick ?: onActionClick),
    ) {
        // The 48dp start padding clears the area where the leading icon is drawn at the top-start
        // corner, so the text does not sit under it.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = 48.dp,
                        top = dimensionResource(id = DimenIds.bannerPaddingTop),
                        end = 24.dp,
                        bottom = dimensionResource(id = DimenIds.bannerPaddingBottom),
                    ),
        ) {
            // The title is optional, and when it is null the message starts right at the column's
            // top padding. Its bottom padding comes from AnimatePadding, which gets isCollapsed
            // with 0 and the small spacing value. The heading semantic lets screen readers jump to
            // it, and maxLines caps it at two lines.
            uiModel.title?.let { title ->
                Text(
                    modifier =
                        Modifier
                            .padding(
                                bottom =
                                    AnimatePadding(
                                        isCollapsed = uiModel.isCollapsed,
                                        finalPadding =
                                            dimensionResource(
                                                id = DimenIds.spacingSmall,
                                            ).value,
                                        initialPadding = 0f,
                                    ).dp,
                            ).semantics {
                                heading()
                            },
                    maxLines = 2,
                    text = title,
                    color = bannerTheme.textColor,
                    style = bannerTheme.titleTextStyle,
                )
            }

            // Message and action sit in a separate composable so they can be hidden together on
            // collapse while the title stays visible.
            DrawMessageAndAction(
                uiModel = uiModel,
                onActionClick = onActionClick,
                theme = bannerTheme,
            )
        }
        // A per-model iconRes overrides the theme default, so a null uiModel.iconRes falls back to
        // bannerTheme.iconRes. The null contentDescription marks the icon as decorative for
        // accessibility services.
        Icon(
            painter = painterResource(id = uiModel.iconRes ?: bannerTheme.iconRes),
            contentDescription = null,
            modifier =
                Modifier
                    .padding(
                        all = dimensionResource(id = DimenIds.iconPadding),
                    ),
            tint = bannerTheme.iconColor,
        )
        when {
            // Drawn only when the model asks for it, with its own test tag and spoken description.
            // Its clickable handles its own taps with onCloseClick instead of the banner-wide
            // handler.
            uiModel.showCloseButton -> {
                Icon(
                    painter = painterResource(
                        id = DrawableIds.closeIcon,
                    ),
                    contentDescription = stringResource(
                        id = ResourceIds.closeDescription,
                    ),
                    modifier =
                        Modifier
                            .testTagId(resourceId = ViewIds.closeButton)
                            .align(alignment = Alignment.TopEnd)
                            .padding(
                                all = dimensionResource(id = DimenIds.buttonIconPadding),
                            )
                            .visibleFocusBorder()
                            .clickable(action = onCloseClick),
                    tint = bannerTheme.closeIconColor,
                )
            }
        }
        when {
            // The spoken description follows the current collapsed state. animateRotation receives
            // isCollapsed with 0 and 180 degrees, so the same drawable serves both states.
            uiModel.showCollapseButton -> {
                val contentDescription =
                    when {
                        uiModel.isCollapsed -> stringResource(id = ResourceIds.collapsedDescription)
                        else -> stringResource(id = ResourceIds.expandedDescription)
                    }

                Icon(
                    painter = painterResource(
                        id = DrawableIds.collapseIcon,
                    ),
                    contentDescription = contentDescription,
                    modifier =
                        Modifier
                            .align(alignment = Alignment.TopEnd)
                            .padding(
                                all = dimensionResource(id = DimenIds.buttonIconPadding),
                            ).animateRotation(
                                uiModel.isCollapsed,
                                0f,
                                180f,
                            ),
                    tint = bannerTheme.closeIconColor,
                )
            }
        }
    }
}

/**
 * Wraps the optional message and action link in Animator, whose visible flag is the inverse of
 * isCollapsed, so both appear and disappear together.
 */
@Composable
private fun DrawMessageAndAction(
    uiModel: BannerUiModel,
    onActionClick: (() -> Unit)?,
    theme: TopBannerTheme,
) {
    Animator(animate = true, visible = !uiModel.isCollapsed) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
        ) {
            // When collapsed, the message is also removed from the semantics tree and made
            // unfocusable. If it is still composed in that state, it can't be read aloud or
            // reached by keyboard.
            uiModel.message?.let { message ->
                Text(
                    modifier =
                        Modifier
                            .then(if (uiModel.isCollapsed) Modifier.invisibleToUser() else Modifier)
                            .focusable(enabled = !uiModel.isCollapsed),
                    text = message,
                    color = theme.textColor,
                    style = theme.messageTextStyle,
                )
            }
            // The link exists only when actionText is set. The modifier's clickable runs
            // onActionClick, while TextLink's own onClick gets uiModel.primaryAction, and the
            // button role makes screen readers announce it as a button.
            uiModel.actionText?.let { actionText ->
                TextLink(
                    modifier =
                        Modifier
                            .padding(
                                top = dimensionResource(id = DimenIds.spacingSmall),
                            ).visibleFocusBorder()
                            .clickable(action = onActionClick)
                            .semantics {
                                role = Role.Button
                            },
                    text = actionText,
                    size = TextLinkSize.S,
                    onClick = uiModel.primaryAction,
                )
            }
        }
    }
}
