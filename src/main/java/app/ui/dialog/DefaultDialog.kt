/*
 * Draws a modal dialog in Compose through two public DefaultDialog overloads that share private
 * header, body, button and overlay pieces. The first overload draws nothing unless isVisible is
 * true. When it does draw, it stacks a header with an optional close icon above a body that holds
 * an optional description, an illustration, caller content, a primary button and a secondary link.
 * It can also cover all of that with an overlay. Both overloads read DefaultDialogTheme.value once
 * per composition and pass that theme to each helper, so every piece uses the same colors and
 * header style. Most helpers draw nothing when their text, resource or callback is null, so
 * callers leave parts out by passing null.
 */
package app.ui.dialog

import accessibility2.accessibilityContainer
import accessibility2.contentDescription as accessibilityDescription
import accessibility2.contentDescriptionWithRole as accessibilityDescriptionWithRole
import accessibility2.accessibilityHeading
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.designsystem.button.PrimaryButton as DesignSystemPrimaryButton
import designsystem.AppTheme
import app.designsystem.theme.Dimen
import app.resource.DimenIds
import app.resource.DrawableIds
import app.resource.ViewIds
import app.resources3.ResourceIds
import ui.dialog.GroupAppDialog
import app.ui.entry.testTagId
import textlink.TextLink
import textlink.TextLinkCustomIcon
import textlink.TextLinkIconSide
import textlink.TextLinkSize

/**
 * The isVisible flag defaults to false, so a caller that omits it gets no dialog at all. When
 * onCloseClick is null, no close icon is shown. When onPrimaryClick is null but primaryText is
 * set, the primary button still appears and only gets a no-op click. headerContent is placed above
 * the title, and specificContent sits between the illustration and the buttons.
 */
@Composable
fun DefaultDialog(
    header: String,
    modifier: Modifier = Modifier,
    isVisible: Boolean = false,
    @DrawableRes illustrationResId: Int? = null,
    primaryText: String? = null,
    text: String? = null,
    secondaryText: String? = null,
    onSecondaryClick: () -> Unit = {},
    secondaryContentDescription: String? = null,
    onPrimaryClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    primaryContentDescription: String? = null,
    isSecondaryIconVisible: Boolean = false,
    onDismiss: () -> Unit = {},
    headerContentDescription: String? = null,
    headerContent: @Composable ColumnScope.() -> Unit = {},
    specificContent: @Composable ColumnScope.() -> Unit = {},
    overlayContent: (@Composable BoxScope.() -> Unit)? = null,
    isScrollable: Boolean = false,
) {
    // The theme is read once here and passed down, so Header, the close icon and Overlay all draw
    // with the same instance.
    val theme = DefaultDialogTheme.value
    val context = LocalContext.current

    if (isVisible) {
        GroupAppDialog(
            modifier = modifier
                .semantics {
                    // The semantics block is not composable, so stringResource cannot be called
                    // here and the string is fetched through the context. It labels the whole
                    // dialog with one fixed description, whatever the header says.
                    contentDescription = context.getString(ResourceIds.dialog_content_description)
                }
                .padding(horizontal = dimensionResource(DimenIds.dialog_horizontal_padding))
                .fillMaxWidth(),
            onDismissRequest = onDismiss,
        ) {
            // The outer Box lets Overlay stack above the Column and take its size through
            // matchParentSize.
            Box {
                Column(
                    modifier = Modifier
                        .background(color = theme.backgroundColor)
                        .then(
                            if (isScrollable) {
                                // The scroll state is remembered only inside this branch. If
                                // isScrollable goes false and then true again, scrolling restarts
                                // at the top.
                                Modifier.verticalScroll(rememberScrollState())
                            } else {
                                Modifier
                            },
                        )
                        .accessibilityContainer(true),
                ) {
                    // Header and the close icon share one full-width Box, so the icon sits at the
                    // top end over the header. The title's end padding in HeaderText keeps the
                    // text clear of that corner.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        Header(
                            theme = theme,
                            header = header,
                            headerContentDescription = headerContentDescription,
                            headerContent = headerContent,
                        )
                        CloseIconButton(
                            onCloseClick = onCloseClick,
                            theme = theme,
                        )
                    }
                    Body(
                        text = text,
                        illustrationResId = illustrationResId,
                        specificContent = specificContent,
                        primaryText = primaryText,
                        onPrimaryClick = onPrimaryClick,
                        primaryContentDescription = primaryContentDescription,
                        secondaryText = secondaryText,
                        isSecondaryIconVisible = isSecondaryIconVisible,
                        onSecondaryClick = onSecondaryClick,
                        secondaryContentDescription = secondaryContentDescription,
                    )
                }
                // Overlay receives the caller's raw modifier, which is the one without the
                // semantics and padding added above. Anything the caller puts in that modifier is
                // therefore applied to both the dialog and the overlay.
                Overlay(
                    modifier = modifier,
                    theme = theme,
                    overlayContent = overlayContent,
                )
            }
        }
    }
}

@Composable
private fun BoxScope.CloseIconButton(
    onCloseClick: (() -> Unit)?,
    theme: DefaultDialogTheme,
) {
    // A null callback removes the icon entirely. Closing then happens only through onDismiss when
    // the dialog requests dismissal.
    if (onCloseClick != null) {
        Box(
            modifier =
                Modifier
                    .padding(Dimen.spacingX1)
                    .semantics {
                        // Marking the icon's box as a traversal group makes screen readers handle
                        // it as one unit within the header Box.
                        isTraversalGroup = true
                    }
                    .align(Alignment.TopEnd),
        ) {
            Icon(
                painter = painterResource(id = DrawableIds.ic_close),
                contentDescription = stringResource(ResourceIds.dialog_close),
                modifier =
                    Modifier
                        .size(dimensionResource(DimenIds.close_icon_size))
                        .clickable(onClick = onCloseClick),
                tint = theme.closeButtonColor,
            )
        }
    }
}

@Composable
private fun Header(
    theme: DefaultDialogTheme,
    header: String,
    headerContentDescription: String?,
    headerContent: @Composable ColumnScope.() -> Unit,
) {
    // Caller headerContent is drawn first, so any custom header element appears above the title
    // text, and both share the top and side padding.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = Dimen.spacingX2)
                .padding(horizontal = Dimen.spacingX2),
    ) {
        headerContent()
        HeaderText(theme = theme, header = header, headerContentDescription = headerContentDescription)
    }
}

@Composable
private fun Body(
    text: String?,
    illustrationResId: Int?,
    specificContent: @Composable ColumnScope.() -> Unit,
    primaryText: String?,
    onPrimaryClick: (() -> Unit)?,
    primaryContentDescription: String?,
    secondaryText: String?,
    isSecondaryIconVisible: Boolean,
    onSecondaryClick: () -> Unit,
    secondaryContentDescription: String?,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimen.spacingX2)
                .padding(bottom = Dimen.spacingX2),
    ) {
        // The body is drawn in a fixed order: description, illustration, caller content, primary
        // button, secondary link. Each optional piece is skipped when its value is null.
        Description(text)
        Image(illustrationResId)
        specificContent()
        PrimaryButton(
            text = primaryText,
            onClick = onPrimaryClick,
            contentDescription = primaryContentDescription,
        )
        SecondaryButton(
            text = secondaryText,
            showIcon = isSecondaryIconVisible,
            onClick = onSecondaryClick,
            contentDescription = secondaryContentDescription,
        )
    }
}

@Composable
private fun HeaderText(
    theme: DefaultDialogTheme,
    header: String,
    headerContentDescription: String?,
) {
    Text(
        text = header,
        modifier =
            Modifier
                .padding(end = Dimen.spacingX3, bottom = Dimen.spacingX1)
                .accessibilityDescription(headerContentDescription ?: header)
                .fillMaxWidth()
                .accessibilityHeading(),
        style = theme.headerTextStyle,
    )
}

@Composable
private fun Description(text: String?) {
    // A null text draws nothing and takes no padding.
    text?.let {
        Text(
            text = it,
            modifier =
                Modifier
                    .padding(bottom = Dimen.spacingX1)
                    .fillMaxWidth(),
            style = AppTheme.typography.body,
        )
    }
}

@Composable
private fun Image(illustrationResId: Int?) {
    illustrationResId?.let {
        // This call resolves to Compose's foundation Image because of its painter parameter, not
        // to the enclosing private Image function.
        Image(
            painter = painterResource(id = illustrationResId),
            contentDescription = "",
            modifier =
                Modifier
                    .padding(top = Dimen.spacingX4, bottom = Dimen.spacingX2)
                    .fillMaxWidth()
                    .heightIn(max = 180.dp)
                    .semantics {
                        // The illustration is removed from the accessibility tree, so screen
                        // readers skip it. It is cropped to full width and at most 180 dp tall.
                        invisibleToUser()
                    },
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun PrimaryButton(
    text: String?,
    onClick: (() -> Unit)?,
    contentDescription: String?,
) {
    // The button appears only when text is non-null. A null onClick is swapped for an empty
    // lambda, so pressing the button does nothing.
    text?.let {
        DesignSystemPrimaryButton(
            text = text,
            modifier = Modifier
                .padding(bottom = Dimen.spacingX1)
                .accessibilityDescriptionWithRole(contentDescription ?: "", Role.Button),
            onClick = onClick ?: {},
        )
    }
}

@Composable
private fun ColumnScope.SecondaryButton(
    text: String?,
    showIcon: Boolean,
    onClick: () -> Unit,
    contentDescription: String?,
) {
    // The link appears only when text is non-null. contentDescription is passed as the link's
    // onClickLabel, not as its content description.
    text?.let {
        TextLink(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .testTagId(ViewIds.secondary_button),
            text = it,
            size = TextLinkSize.M,
            forceCustomIcon =
                if (showIcon) {
                    // When showIcon is true, the link shows a custom icon on its left side.
                    // Otherwise null is passed and TextLink uses its own default.
                    TextLinkCustomIcon(
                        icon = DrawableIds.ic_secondary_link,
                        side = TextLinkIconSide.LEFT,
                    )
                } else {
                    null
                },
            onClickLabel = contentDescription,
            onClick = onClick,
        )
    }
}

@Composable
private fun BoxScope.Overlay(
    modifier: Modifier,
    theme: DefaultDialogTheme,
    overlayContent: (@Composable BoxScope.() -> Unit)?,
) {
    // With a non-null overlay, the box matches the parent Box's size, which is the Column's size.
    // It is painted with the dialog background, so the overlay fully hides the dialog content
    // underneath.
    if (overlayContent != null) {
        Box(
            modifier =
                modifier
                    .matchParentSize()
                    .align(Alignment.Center)
                    .background(color = theme.backgroundColor),
        ) {
            overlayContent()
        }
    }
}

/**
 * Dialog with a title, the caller's content and up to three buttons: the primary button, then the secondary and
 * tertiary links. A dismissible one has the close icon (described by [closeContentDescription]), which dismisses it.
 */
@Composable
fun DefaultDialog(
    title: String,
    modifier: Modifier = Modifier,
    dismissible: Boolean = true,
    primaryButtonText: String? = null,
    secondaryButtonText: String? = null,
    tertiaryButtonText: String? = null,
    onPrimaryButtonClick: () -> Unit = {},
    onSecondaryButtonClick: () -> Unit = {},
    onTertiaryButtonClick: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    closeContentDescription: String? = null,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // This overload has no visibility flag and no whole-dialog content description. Whether it
    // shows depends only on the caller composing it.
    val theme = DefaultDialogTheme.value
    // The horizontal padding is applied before fillMaxWidth, which keeps the side margins the same
    // as in the first overload.
    GroupAppDialog(modifier = modifier.padding(horizontal = dimensionResource(DimenIds.dialog_horizontal_padding)).fillMaxWidth(), onDismissRequest = onDismissRequest) {
        Column(modifier = Modifier.background(color = theme.backgroundColor).accessibilityContainer(true)) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The title goes through the shared Header with no extra header content and a null
                // description, so the title text becomes its accessible description.
                Header(theme = theme, header = title, headerContentDescription = null, headerContent = {})
                // When dismissible is false, only the icon is removed. onDismissRequest is still
                // given to GroupAppDialog, and the icon, when shown, calls that same callback.
                if (dismissible) {
                    Icon(
                        painter = painterResource(id = DrawableIds.ic_close),
                        contentDescription = closeContentDescription ?: stringResource(ResourceIds.dialog_close),
                        modifier = Modifier.align(Alignment.TopEnd).padding(Dimen.spacingX1)
                            .size(dimensionResource(DimenIds.close_icon_size)).clickable(onClick = onDismissRequest),
                        tint = theme.closeButtonColor,
                    )
                }
            }
            // The body uses the same side and bottom padding as Body, but it has no description or
            // illustration slots.
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimen.spacingX2).padding(bottom = Dimen.spacingX2)) {
                content()
                // The primary button's accessible description is its own visible text.
                PrimaryButton(text = primaryButtonText, onClick = onPrimaryButtonClick, contentDescription = primaryButtonText)
                // The secondary and tertiary links both go through SecondaryButton without an
                // icon. Both therefore carry the secondary_button test tag, and each is drawn only
                // when its text is non-null.
                SecondaryButton(text = secondaryButtonText, showIcon = false, onClick = onSecondaryButtonClick, contentDescription = null)
                SecondaryButton(text = tertiaryButtonText, showIcon = false, onClick = onTertiaryButtonClick, contentDescription = null)
            }
        }
    }
}
