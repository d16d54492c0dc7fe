/*
 * Renders the placeholder for a boarding pass as one column, driven entirely by flags on the UI
 * model: an optional error icon, a title and subtitle, an optional animation and an optional
 * button. The default composable decides which parts appear, while private helpers draw the icon
 * and text and build the button's modifier. Text alignment is resolved once and shared by both
 * text lines, so title and subtitle always line up the same way.
 */
package lorvato.boardingpass.placeholder

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.button.PrimaryButton
import app.ui.entry.DefaultLottieAnimation
import app.ui.entry.testTagId
import app.resource.DimenIds
import app.resource.ViewIds
import boarding.model.BoardingPassUiModel
import androidx.compose.ui.semantics.invisibleToUser

@Composable
fun DefaultBoardingPassPlaceHolderComposable(
    uiModel: BoardingPassUiModel,
    actions: BoardingPassActions,
    style: PlaceHolderLayoutParams,
) {
    Column(
        modifier = Modifier.focusable(enabled = false),
    ) {
        // The icon needs both an error and a hidden animation, so an error reported while the
        // animation is showing draws no icon.
        if (uiModel.isError && !uiModel.isVisible) {
            DrawErrorIcon(
                iconRes = uiModel.errorIconRes,
                style = style.horizontalIconArrangement,
            )
        }
        // Example: with isVisible true, both lines are centred whatever the layout params say;
        // with it false, they take style.horizontalTextArrangement.
        val textAlign = resolveTextAlign(uiModel, style)
        // The 8.dp bottom space separates title from subtitle, while the subtitle keeps the
        // default of zero.
        DrawText(
            contentRes = uiModel.titleRes,
            style = style.titleStyle,
            textId = ViewIds.placeholderTitle,
            textAlign = textAlign,
            space = 8.dp,
        )
        DrawText(
            contentRes = uiModel.subtitleRes,
            style = style.subtitleStyle,
            textId = ViewIds.placeholderSubtitle,
            textAlign = textAlign,
        )

        // Centring here only positions the animation; text centring for this case comes from
        // resolveTextAlign above.
        if (uiModel.isVisible) {
            DefaultLottieAnimation(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .wrapContentSize()
                    .padding(top = dimensionResource(DimenIds.defaultSpacing)),
            )
        }

        // The click passes the whole UI model to the callback, and when the callback is null the
        // button still shows but a click does nothing.
        if (uiModel.isButtonVisible) {
            PrimaryButton(
                uiModel.buttonRes,
                Modifier
                    .padding(top = dimensionResource(DimenIds.defaultSpacing))
                    .createButtonModifier(ViewIds.placeholderButton),
            ) { actions.callback?.invoke(uiModel) }
        }
    }
}

@Composable
private fun DrawErrorIcon(
    @DrawableRes iconRes: Int,
    style: Arrangement.Horizontal,
) {
    // The row fills the width so the given horizontal arrangement decides where the single icon
    // sits, for example at the start or centre.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    PaddingValues(
                        start = dimensionResource(DimenIds.defaultSpacing),
                        end = dimensionResource(DimenIds.defaultSpacing),
                        bottom = dimensionResource(DimenIds.defaultSpacing),
                    ),
                ),
        horizontalArrangement = style,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = "Error icon",
            modifier =
                Modifier
                    .width(dimensionResource(DimenIds.iconSize))
                    .height(dimensionResource(DimenIds.iconSize))
                    .semantics {
                        // Hides the icon from accessibility services, so its content description
                        // is not announced.
                        invisibleToUser()
                    },
        )
    }
}

@Composable
private fun DrawText(
    contentRes: String?,
    style: TextStyle,
    textId: Int,
    textAlign: TextAlign,
    space: Dp = 0.dp,
) {
    // A null or empty string draws nothing at all, so a missing title also drops its 8.dp gap
    // before the subtitle.
    if (!contentRes.isNullOrEmpty()) {
        Text(
            text = contentRes,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .testTagId(textId)
                    .padding(
                        start = dimensionResource(DimenIds.defaultSpacing),
                        end = dimensionResource(DimenIds.defaultSpacing),
                        bottom = space,
                    ),
            textAlign = textAlign,
            style = style,
        )
    }
}

/**
 * Wrapped in composed because dimensionResource must be read in a composable context, which a
 * plain Modifier extension lacks.
 */
private fun Modifier.createButtonModifier(
    id: Int,
): Modifier =
    composed {
        // The test tag is applied before the padding, and the padding is horizontal plus bottom
        // only, since the caller supplies the top spacing.
        testTagId(id).padding(
            PaddingValues(
                start = dimensionResource(DimenIds.buttonHorizontalPadding),
                end = dimensionResource(DimenIds.buttonHorizontalPadding),
                bottom = dimensionResource(DimenIds.buttonBottomPadding),
            ),
        )
    }

/**
 * Picks the text alignment: centred while the animation is visible,
 * otherwise the layout's own horizontal arrangement.
 */
private fun resolveTextAlign(
    uiModel: BoardingPassUiModel,
    style: PlaceHolderLayoutParams,
): TextAlign =
    when {
        uiModel.isVisible -> TextAlign.Center
        else -> style.horizontalTextArrangement
    }
