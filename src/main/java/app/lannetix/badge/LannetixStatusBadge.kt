/*
 * Renders a pill-shaped status badge for a Lannetix connection state. It shows a leading icon,
 * then either a loading animation or a status label with an optional trailing arrow. Colors come
 * from theme tokens picked by the remembered badge state, and the pill is highlighted for the
 * bookable and online states. When the status changes, both the colors and the content animate,
 * and their timings line up so the highlight lands as the new label finishes widening. Passing a
 * click handler adds a card shadow and the trailing arrow.
 */
package app.lannetix.badge

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.lannetix.LannetixConnectionStatus
import util.isNotNull
import app.resource.DrawableIds
import app.resource.ViewIds
import app.strings.StringIds
import app.ui.entry.DefaultLottieAnimation
import app.ui.entry.testTagId
import spacing.SpacerSmall
import spacing.SpacerXXSmall
import spacing.getMarginDefault
import spacing.getMarginLarge
import spacing.getMarginMedium
import spacing.getMarginSmall
import spacing.getMarginXLarge
import gardaVex.clickable
import gardaVex.defaultCardShadow

/**
 * Lays out the label and the optional arrow inside the caller's row; a null text leaves only the
 * arrow, and a null icon leaves only the text.
 */
@Composable
private fun RowScope.BadgeContent(
    text: String?,
    iconColor: Color,
    textColor: Color,
    textStyle: TextStyle,
    icon: (() -> Unit)? = null
) {
    text?.let { it ->
        Text(
            text = it,
            color = textColor,
            style = textStyle
        )
    }

    // Only whether icon is non-null matters here: it adds a small gap and a right arrow tinted
    // with iconColor.
    icon?.let {
        SpacerSmall()
        val lannetixIcon = painterResource(DrawableIds.arrowRight)
        Icon(
            painter = lannetixIcon,
            contentDescription = null, // decorative icon next to full text
            modifier = Modifier
                .size(getMarginDefault()),
            tint = iconColor,
        )
    }
}

// <editor-fold desc="Elements">
@Composable
fun LannetixStatusBadge(
    status: LannetixConnectionStatus,
    onShowStatus: (() -> Unit)? = null,
) {
    // Keyed on the theme flavor, so the token set is rebuilt only when the flavor changes.
    val lannetixStatusBadgeState = rememberLannetixStatusBadgeState()
    val config = lannetixStatusBadgeState.config
    // Highlighted while Lannetix is bookable now or online.
    val enabled = status == LannetixConnectionStatus.BookableNow ||
            status == LannetixConnectionStatus.Online

    // Switching to the highlighted colors is delayed.
    val colorAnimationSpec = tween<Color>(
        200,
        if (enabled) 800 else 0,
        FastOutSlowInEasing
    )
    // Both colors share one spec, so turning highlighted waits 800 ms and fades over 200 ms,
    // ending at 1000 ms like the content size keyframes; leaving the highlight starts at once and
    // ends after 200 ms.
    val backgroundColor by animateColorAsState(
        if (enabled) config.onSurfaceColor else config.surfaceColor,
        colorAnimationSpec,
        "backgroundColor"
    )
    // Content color tints both the leading icon and the label text, so they change together with
    // the background.
    val contentColor by animateColorAsState(
        if (enabled) config.outlineColor else config.textColor,
        colorAnimationSpec,
        "foregroundColor"
    )

    // The box keeps a taller minimum height than the visible row, and it holds the test tag and
    // the click handling for the whole pill.
    Box(
        modifier = Modifier
            .defaultMinSize(minHeight = getMarginXLarge())
            .testTagId(ViewIds.lannetixStatusBadge)
            .clickable(onShowStatus),
        contentAlignment = Alignment.Center
    ) {
        // Shadow is added only when a click handler is passed, which marks the badge as tappable.
        Surface(
            modifier = if (onShowStatus.isNotNull()) {
                Modifier.then(Modifier.defaultCardShadow())
            } else {
                Modifier.then(Modifier)
            },
            shape = RoundedCornerShape(getMarginMedium()),
            color = backgroundColor,
        ) {
            // Merged semantics make the icon and label one accessibility node; the icon has no
            // description, so the status text carries the meaning.
            Row(
                modifier = Modifier
                    .defaultMinSize(minHeight = getMarginLarge())
                    .padding(
                        horizontal = getMarginSmall(),
                        vertical = 2.dp,
                    )
                    .semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    modifier = Modifier.size(getMarginDefault()),
                    painter = painterResource(DrawableIds.lannetix),
                    contentDescription = null,
                    tint = contentColor,
                )

                // Each status change reruns enterTransition, and the lambda's own status parameter
                // shadows the argument, so the outgoing and incoming states each draw their own
                // content during the transition.
                AnimatedContent(
                    targetState = status,
                    transitionSpec = { enterTransition() },
                    label = "lannetix",
                ) { status ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The gap sits inside the animated content, so it counts toward the width
                        // that the size keyframes animate.
                        SpacerXXSmall()
                        when (status) {
                            // Waiting shows the loading animation instead of any text.
                            LannetixConnectionStatus.Wait -> {
                                DefaultLottieAnimation(
                                    modifier = Modifier
                                )
                            }
                            else -> {
                                // The arrow appears only when onShowStatus is non-null.
                                BadgeContent(
                                    text = getStatusText(status = status),
                                    iconColor = config.errorColor,
                                    textColor = contentColor,
                                    textStyle = config.primaryBrush,
                                    icon = onShowStatus
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
//</editor-fold>

//<editor-fold desc="Functions">
private fun AnimatedContentTransitionScope<LannetixConnectionStatus>.enterTransition() =
    fadeIn(
        tween(
            50,
            800
        )
    )
        .togetherWith(
            fadeOut(tween(50, 200))
        )
        .using(
            SizeTransform { _: IntSize, to: IntSize ->
                keyframes {
                    // Over 1000 ms the width shrinks to 0 by 200 ms, opens to 10 px at 250 ms and
                    // holds through 600 ms. It then overshoots to the target plus 25 px at 850 ms
                    // and settles at the target at 1000 ms. The old content fades out between 200
                    // and 250 ms and the new content fades in between 800 and 850 ms, so the text
                    // swaps while the pill is narrow.
                    durationMillis = 1000
                    IntSize(0, to.height) atFraction 0.2f using FastOutLinearInEasing
                    IntSize(10, to.height) atFraction 0.25f using LinearOutSlowInEasing
                    IntSize(10, to.height) atFraction 0.5f
                    IntSize(10, to.height) atFraction 0.6f
                    IntSize(to.width + 25, to.height) atFraction 0.85f using LinearEasing
                    IntSize(to.width, to.height) atFraction 1f using LinearOutSlowInEasing
                }
            }
        )

/**
 * Maps each status to its localized label; the badge never sends Wait here, because it renders the
 * animation for that state instead.
 */
@Composable
private fun getStatusText(status: LannetixConnectionStatus): String =
    when (status) {
        LannetixConnectionStatus.NotConnected -> stringResource(StringIds.lannetixStatusNotConnected)
        LannetixConnectionStatus.InternetUnavailable -> stringResource(StringIds.lannetixStatusInternetUnavailable)
        LannetixConnectionStatus.BookableNow -> stringResource(StringIds.lannetixStatusBookableNow)
        LannetixConnectionStatus.Online -> stringResource(StringIds.lannetixStatusOnline)
        else -> ""
    }
//</editor-fold>
