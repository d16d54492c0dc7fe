/*
 * Renders a centred information screen with a required title and an optional image, subtitle, two
 * buttons and a text link. InformationPage turns string resource ids into strings and passes
 * everything to InformationContent. InformationContent lays out a Column in which weighted spacers
 * place the content differently for FULL_SCREEN and IN_CARD. A button or link appears only when
 * both its text and its action are non-null. Text styles and alignment come from
 * InformationPageTheme.current.
 */
package app.ui.information

import accessibility2.visibleFocusBorder
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import app.designsystem.button.PrimaryButton
import app.designsystem.button.SecondaryButton
import app.resource.DimenIds
import app.resource.ViewIds
import app.ui.entry.testTagId
import common.defaultText
import spacing.SpacerLarge
import spacing.getMarginDefault
import textlink.TextLink
import textlink.TextLinkSize

/**
 * Each optional id is resolved inside let only when it is non-null. A null id gives a null string,
 * and InformationContent then skips that element.
 */
@Composable
fun InformationPage(
    @StringRes titleRes: Int,
    modifier: Modifier = Modifier,
    scrollable: Boolean = false,
    @DrawableRes imageRes: Int? = null,
    @StringRes subtitleRes: Int? = null,
    @StringRes primaryButtonRes: Int? = null,
    @StringRes secondaryButtonRes: Int? = null,
    @StringRes linkRes: Int? = null,
    primaryAction: (() -> Unit)? = null,
    secondaryAction: (() -> Unit)? = null,
    linkAction: (() -> Unit)? = null,
    holderType: HolderType
) {
    InformationContent(
        title = stringResource(id = titleRes),
        modifier = modifier,
        scrollable = scrollable,
        imageRes = imageRes,
        subtitle = subtitleRes?.let { stringResource(it) },
        primaryText = primaryButtonRes?.let { stringResource(it) },
        secondaryText = secondaryButtonRes?.let { stringResource(it) },
        linkText = linkRes?.let { stringResource(it) },
        primaryAction = primaryAction,
        secondaryAction = secondaryAction,
        linkAction = linkAction,
        holderType = holderType,
    )
}

/**
 * Takes strings that are already resolved, so it can be called directly with dynamic text. It
 * draws elements in a fixed order: image, title, subtitle, primary button, secondary button, link.
 */
@Composable
fun InformationContent(
    title: String = defaultText(),
    modifier: Modifier = Modifier,
    scrollable: Boolean = false,
    @DrawableRes imageRes: Int? = null,
    subtitle: String? = null,
    primaryText: String? = null,
    secondaryText: String? = null,
    linkText: String? = null,
    primaryAction: (() -> Unit)? = null,
    secondaryAction: (() -> Unit)? = null,
    linkAction: (() -> Unit)? = null,
    holderType: HolderType
) {
    val theme = InformationPageTheme.current
    // SpaceBetween only places leftover space. The weight(1f) spacers below take up all free
    // height, so in practice they decide where the content sits vertically.
    val verticalArrangement = Arrangement.SpaceBetween
    val horizontalAlignment = Alignment.CenterHorizontally

    // Horizontal padding comes before the scroll modifier, so it stays outside the scrolling area
    // and does not scroll.
    val finalModifier = modifier
        .padding(horizontal = dimensionResource(DimenIds.pageHorizontalPadding))
        .let {
            // The page scrolls on its own only when the flag is set
            if (scrollable) {
                // fillMaxHeight is applied before verticalScroll, so the scrolling content keeps
                // at least the viewport height as its minimum. This lets the weighted spacers
                // still spread out short content, while long content scrolls.
                it
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
            } else {
                // Without the flag no scroll is added, and the height comes only from the caller's
                // modifier.
                it
            }
        }

    Column(
        modifier = finalModifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        // In FULL_SCREEN this spacer and the one after the texts each take half of the free
        // height, so the title block is centred and the buttons sit near the bottom. In IN_CARD
        // the second weighted spacer is the last child, so the whole block, buttons included, is
        // centred.
        Spacer(Modifier.weight(1f))

        // The image is decorative: with a null contentDescription, screen readers skip it.
        val image = imageRes?.let { painterResource(it) }
        image?.let {
            Image(
                modifier = Modifier
                    .padding(dimensionResource(DimenIds.spacingMedium))
                    .size(dimensionResource(DimenIds.imageSize)),
                painter = it,
                contentDescription = null,
                contentScale = ContentScale.Inside,
            )
        }

        val textStyle = when (holderType) {
            HolderType.FULL_SCREEN -> theme.titleTextStyle
            HolderType.IN_CARD -> theme.titleTextStyleForCard
        }

        // Heading semantics let accessibility services jump to the title. The test tag identifies
        // it in UI tests.
        Text(
            text = title,
            modifier = Modifier
                .padding(bottom = dimensionResource(DimenIds.spacingMedium))
                .semantics { heading() }
                .fillMaxWidth()
                .testTagId(ViewIds.TitleId),
            textAlign = theme.textAlign,
            overflow = TextOverflow.Ellipsis,
            style = textStyle
        )

        subtitle?.let {

            // This shadows the outer textStyle only inside the let, so the title's style is
            // unchanged.
            val textStyle = when (holderType) {
                HolderType.FULL_SCREEN -> theme.descriptionTextStyle
                HolderType.IN_CARD -> theme.descriptionTextStyleForCard
            }

            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagId(ViewIds.SubtitleId),
                textAlign = theme.textAlign,
                overflow = TextOverflow.Ellipsis,
                style = textStyle
            )
        }

        when (holderType) {
            HolderType.FULL_SCREEN -> {
                Spacer(Modifier.weight(1f))
            }

            HolderType.IN_CARD -> {
                SpacerLarge()
            }
        }

        // takeIf checks the text, so primaryText is non-null when the !! below runs. A button with
        // an action but no text is silently left out.
        primaryAction
            ?.takeIf { primaryText != null }
            ?.let {
                PrimaryButton(
                    modifier = Modifier
                        .visibleFocusBorder()
                        .testTagId(ViewIds.PrimaryActionButtonId),
                    text = primaryText!!,
                    onClick = it,
                )
            }

        // Uses the same text-and-action rule. The top margin separates it from the primary button,
        // but it gets no focus border or test tag.
        secondaryAction
            ?.takeIf { secondaryText != null }
            ?.let {
                SecondaryButton(
                    modifier = Modifier.padding(top = getMarginDefault()),
                    text = secondaryText!!,
                    onClick = it
                )
            }

        // Shown only when both linkText and linkAction are set, with the same non-null guarantee
        // for the !!.
        linkAction
            ?.takeIf { linkText != null }
            ?.let {
                TextLink(
                    modifier = Modifier.padding(top = dimensionResource(DimenIds.spacingMedium)),
                    text = linkText!!,
                    size = TextLinkSize.M,
                    onClick = it
                )
            }

        // FULL_SCREEN ends with a fixed bottom gap. IN_CARD ends with the weighted spacer that
        // balances the top one.
        when (holderType) {
            HolderType.FULL_SCREEN -> {
                Spacer(Modifier.height(dimensionResource(DimenIds.bottomSpacing)))
            }

            HolderType.IN_CARD -> {
                Spacer(Modifier.weight(1f))
            }
        }
    }
}
