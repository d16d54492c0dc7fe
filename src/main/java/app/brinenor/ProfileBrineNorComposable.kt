/*
 * Builds a scrollable screen with a decorative illustration and three stacked sections, each made
 * of a heading, a description and one action. Each action forwards to a lambda supplied by the
 * caller. The first section uses a primary button and the other two use text links. When
 * showLoader is true, a click-absorbing overlay is emitted after the column.
 */
package app.brinenor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.designsystem.button.PrimaryButton
import gardaVex.clickableWithoutRipple
import copytext.CopyBody
import copytext.CopyStyle
import copytext.CopyTextRes
import loading.LoadingIndicator
import localization.StringIds
import app.resource.ColorIds
import app.resource.DimenIds
import app.resource.DrawableIds
import spacing.SpacerDefault
import spacing.SpacerLarge
import spacing.SpacerSmall
import textlink.TextLink
import textlink.TextLinkSize

@Composable
public fun ProfileBrineNorComposable(
    showLoader: Boolean,
    primaryButtonAction: () -> Unit,
    continueLoggedOutAction: () -> Unit,
    removeDataAction: () -> Unit,
) {
    // Padding is applied before verticalScroll, so the padding stays outside the scrolling area
    // and the content scrolls inside the padded bounds.
    Column(
        modifier =
            Modifier
                .padding(dimensionResource(DimenIds.screenPadding))
                .verticalScroll(
                    state = rememberScrollState(),
                ),
    ) {
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it; CenterHorizontally alignment works here because this runs in the
        // Column's scope.
        Image(
            painter = painterResource(DrawableIds.brineNorIllustration),
            contentDescription = null,
            modifier =
                Modifier
                    .size(dimensionResource(DimenIds.illustrationSize))
                    .align(Alignment.CenterHorizontally),
        )
        SpacerDefault()
        // This is the only section that ends in a primary button; the rest use the lighter
        // text-link style.
        DrawSectionWithButton(
            titleRes = StringIds.brineNorPrimaryTitle,
            descriptionRes = StringIds.brineNorPrimaryDescription,
            linkLabelRes = StringIds.brineNorPrimaryButton,
            onLinkClick = primaryButtonAction,
        )
        SpacerLarge()
        DrawSectionWithTextLink(
            titleRes = StringIds.brineNorContinueTitle,
            descriptionRes = StringIds.brineNorContinueDescription,
            linkLabelRes = StringIds.brineNorContinueLink,
            onLinkClick = continueLoggedOutAction,
        )
        SpacerLarge()
        DrawSectionWithTextLink(
            titleRes = StringIds.brineNorRemoveDataTitle,
            descriptionRes = StringIds.brineNorRemoveDataDescription,
            linkLabelRes = StringIds.brineNorRemoveDataLink,
            onLinkClick = removeDataAction,
        )
    }
    when {
        // With only one branch, nothing is emitted when showLoader is false.
        showLoader -> DrawLoadingOverlay()
    }
}

/**
 * The ColumnScope receiver means this can only be called inside a Column. It lays out title,
 * description and action with small, then default, spacing, and differs from
 * DrawSectionWithTextLink only in the final control.
 */
@Composable
private fun ColumnScope.DrawSectionWithButton(
    titleRes: Int,
    descriptionRes: Int,
    linkLabelRes: Int,
    onLinkClick: () -> Unit,
) {
    CopyTextRes(
        textRes = titleRes,
        textStyle = CopyStyle.Headline.Medium,
        modifier =
            Modifier.semantics {
                // Marking the title as a heading lets screen-reader users jump between sections.
                this.heading()
            },
    )
    SpacerSmall()
    CopyTextRes(
        textRes = descriptionRes,
        textStyle = CopyBody,
    )
    SpacerDefault()
    // The label is resolved from resources during composition, and the Button role is set
    // explicitly in the semantics.
    PrimaryButton(
        text = stringResource(linkLabelRes),
        modifier =
            Modifier.semantics {
                this.role = Role.Button
            },
        onClick = { onLinkClick() },
    )
}

/**
 * Same layout as DrawSectionWithButton, but it ends with a medium-sized TextLink instead of a
 * primary button.
 */
@Composable
private fun ColumnScope.DrawSectionWithTextLink(
    titleRes: Int,
    descriptionRes: Int,
    linkLabelRes: Int,
    onLinkClick: () -> Unit,
) {
    CopyTextRes(
        textRes = titleRes,
        textStyle = CopyStyle.Headline.Medium,
        modifier =
            Modifier.semantics {
                this.heading()
            },
    )
    SpacerSmall()
    CopyTextRes(
        textRes = descriptionRes,
        textStyle = CopyBody,
    )
    SpacerDefault()
    TextLink(
        text = stringResource(linkLabelRes),
        size = TextLinkSize.M,
        onClick = { onLinkClick() },
    )
}

@Composable
private fun DrawLoadingOverlay() {
    // The click handler is placed before the background, so the whole tinted area takes taps.
    Box(
        modifier =
            Modifier
                // Swallows clicks so the content below cannot be used while loading
                .clickableWithoutRipple(
                    onClick = {},
                )
                .background(colorResource(ColorIds.overlayBackground)),
    ) {
        // The indicator is centred and spans the full width, and it is pushed down by
        // loaderTopPadding.
        LoadingIndicator(
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(top = dimensionResource(DimenIds.loaderTopPadding)),
        )
    }
}
