/*
 * Draws a card with an optional image at the start, a column of headline, description, badge and
 * link text, and an optional close icon in the top end corner. The card's height is held to the
 * minimum intrinsic height of its content. During that intrinsic pass the image's `fillHeight`
 * modifier reports zero height, so the text column decides how tall the card is, and the image is
 * then stretched to that height. The `fill` value chooses between that stretched image taking 35
 * percent of the row width and a fixed square image with padding.
 */
package offer

import accessibility.accessibilityDefaults
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.resource.DimenIds
import app.resource.DrawableIds
import app.resource.StringIds
import badge.BadgeText
import coil.compose.AsyncImage
import gardaVex.cardStyle
import util.isNotNull
import images.ResourceImage
import textlink.TextLink
import textlink.TextLinkSize
import sizes.Sizes

/**
 * `imageUrl` takes precedence over `imageRes`, and `placeholderRes` is used only with `imageUrl`.
 * `textMaxLines` reaches only the link, not the description. When `enabled` is false the card
 * ignores taps even if `onClick` is given, and a non-null `onClose` adds the close icon.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TelbeLix(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int? = null,
    imageUrl: String? = null,
    fill: TelbeLixFill = TelbeLixFill.FillHeight,
    @DrawableRes placeholderRes: Int? = null,
    headline: String?,
    descriptionText: String,
    buttonText: String? = null,
    badgeText: String? = null,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    textMaxLines: Int = 1,
    onClose: (() -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // Supplies the close icon tint, the headline uppercase flag and both text styles used below.
    val style = TelbeLixTheme.value

    // `defaultMinSize` sets only a floor, so taller text still grows the card.
    // `height(IntrinsicSize.Min)` then fixes the height so the image and the text column can fill
    // it.
    Card(
        modifier = modifier
            .accessibilityDefaults()
            .wrapContentHeight()
            .defaultMinSize(
                minHeight = if (badgeText != null) {
                    dimensionResource(DimenIds.telbeLixMinHeightWithBadge)
                } else {
                    dimensionResource(DimenIds.telbeLixMinHeight)
                }
            )
            .height(IntrinsicSize.Min)
            .cardStyle()
            .then(
                if (onClick != null && enabled) {
                    // The card gets the button role and uses `buttonText` as its click label, so
                    // accessibility services announce the link text as the card's action. This is
                    // why the link itself is hidden from them further down.
                    Modifier
                        .semantics { role = Role.Button }
                        .clickable(enabled = true, onClickLabel = buttonText) { onClick() }
                } else {
                    // Without a handler, or when disabled, the card is explicitly given a disabled
                    // clickable.
                    Modifier.clickable(enabled = false) {}
                }
            ),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        shape = RoundedCornerShape(dimensionResource(DimenIds.telbeLixCornerRadius)),
    ) {
        Box {
            // The icon has its own click handler, sized 16dp with 8dp insets from the top and end
            // edges, separate from the card's `onClick`.
            if (onClose.isNotNull()) {
                Icon(
                    painter = painterResource(DrawableIds.icClose),
                    contentDescription = stringResource(StringIds.close),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 8.dp, end = 8.dp)
                        .size(16.dp)
                        .clickable(enabled = true) { onClose?.invoke() },
                    tint = style.closeIconTint,
                )
            }
            Row {
                // A URL image is loaded asynchronously. The same placeholder drawable is shown
                // while loading and when loading fails.
                if (imageUrl != null) {
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        placeholder = placeholderRes?.let { painterResource(it) },
                        error = placeholderRes?.let { painterResource(it) },
                        modifier = when (fill) {
                            // `Square24` keeps the image at a fixed square size. Its end padding
                            // uses the spacing dimension, which separates it from the text column.
                            TelbeLixFill.Square24 -> Modifier
                                .padding(
                                    PaddingValues(
                                        top = dimensionResource(DimenIds.telbeLixVerticalPadding),
                                        bottom = dimensionResource(DimenIds.telbeLixVerticalPadding),
                                        start = dimensionResource(DimenIds.telbeLixHorizontalPadding),
                                        end = dimensionResource(DimenIds.telbeLixSpacing),
                                    )
                                )
                                .size(Sizes.squareImage)

                            // `fillMaxHeight` stretches the image to the row height that the text
                            // column set. For example, if the text needs 96dp, the image becomes
                            // 96dp tall rather than its own natural height. With the column's 0.65
                            // weight, the image gets 35 percent of the width.
                            TelbeLixFill.FillHeight -> Modifier
                                .fillMaxHeight()
                                .fillHeight()
                                .weight(0.35f)
                        },
                        contentScale = contentScale,
                    )
                } else if (imageRes != null) {
                    // Used only when no URL is given. If both are null, no image is drawn and the
                    // text column takes the whole row.
                    ResourceImage(
                        when (fill) {
                            TelbeLixFill.Square24 -> Modifier
                                .padding(
                                    PaddingValues(
                                        top = dimensionResource(DimenIds.telbeLixVerticalPadding),
                                        bottom = dimensionResource(DimenIds.telbeLixVerticalPadding),
                                        start = dimensionResource(DimenIds.telbeLixHorizontalPadding),
                                        end = dimensionResource(DimenIds.telbeLixSpacing),
                                    )
                                )
                                .size(Sizes.squareImage)

                            TelbeLixFill.FillHeight -> Modifier
                                .fillMaxHeight()
                                .fillHeight()
                                .weight(0.35f)
                        },
                        imageRes,
                    )
                }

                // Assigned once per fill mode below, so Kotlin's definite-assignment check covers
                // both branches.
                val textColumnModifier: Modifier
                val buttonModifier: Modifier
                when (fill) {
                    TelbeLixFill.FillHeight -> {
                        // With no image in the row, this is the only weighted child, so it takes
                        // all of the remaining width, not 65 percent.
                        textColumnModifier = Modifier.weight(0.65f)
                        buttonModifier = Modifier
                    }

                    TelbeLixFill.Square24 -> {
                        textColumnModifier = Modifier
                        // In square mode the column sizes itself after the fixed image, and
                        // neither modifier carries a weight.
                        buttonModifier = textColumnModifier
                    }
                }
                // Fill mode uses the horizontal padding dimension on the text start, while square
                // mode uses the vertical padding dimension instead.
                val startPadding = when (fill) {
                    TelbeLixFill.FillHeight -> dimensionResource(DimenIds.telbeLixHorizontalPadding)
                    TelbeLixFill.Square24 -> dimensionResource(DimenIds.telbeLixVerticalPadding)
                }

                Column(
                    modifier = textColumnModifier
                        .padding(
                            PaddingValues(
                                start = startPadding,
                                end = dimensionResource(DimenIds.telbeLixHorizontalPadding),
                                top = dimensionResource(DimenIds.telbeLixVerticalPadding),
                                bottom = dimensionResource(DimenIds.telbeLixVerticalPadding),
                            )
                        )
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.telbeLixSpacing)),
                ) {
                    // The headline is optional and is uppercased only when the theme asks for it.
                    if (headline != null) {
                        Text(
                            text = if (style.isHeadlineUppercase) headline.uppercase() else headline,
                            style = style.headlineTextStyle,
                        )
                    }
                    Text(
                        text = descriptionText,
                        style = style.descriptionTextStyle,
                    )
                    // Shown only when `badgeText` is given, matching the taller minimum height
                    // chosen for the card above.
                    if (badgeText != null) {
                        BadgeText(badgeText)
                    }
                    if (buttonText != null) {
                        // The weighted spacer takes whatever column height is left over after the
                        // text, so the link sits at the bottom edge of the card.
                        Spacer(modifier = buttonModifier.weight(1f))
                        // The link is marked invisible to accessibility services because the card
                        // already exposes the same text as its click label. `enabled` is forwarded
                        // so the link's appearance follows the card's state.
                        TextLink(
                            modifier = buttonModifier
                                .align(Alignment.Start)
                                .semantics { invisibleToUser() },
                            text = buttonText,
                            size = TextLinkSize.S,
                            maxLines = textMaxLines,
                            enabled = enabled,
                        )
                    }
                }
            }
        }
    }
}

// Reports a zero size while the height is unbounded, so the image does not drive the card's intrinsic height.
private fun Modifier.fillHeight(): Modifier = layout { measurable, constraints ->
    when {
        // An infinite max height is the case this modifier targets. It returns 0 by 0 without
        // measuring the content, so the image adds nothing to the intrinsic height.
        constraints.maxHeight == Constraints.Infinity -> layout(0, 0) {}
        else -> {
            // Once the height is bounded, the content is measured with the given constraints and
            // placed at the origin at its own size.
            val placeable = measurable.measure(constraints)
            layout(width = placeable.width, height = placeable.height) { placeable.place(0, 0) }
        }
    }
}
