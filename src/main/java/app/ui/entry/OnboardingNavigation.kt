/*
 * Lays out the onboarding footer: a primary button above a secondary text link, centered
 * horizontally. Each element gets a test tag from its resource id's entry name through testTagId.
 * Callers pass string resource ids, which are resolved here.
 */
package app.ui.entry

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import app.designsystem.button.PrimaryButton
import app.resource.R
import textlink.TextLink
import textlink.TextLinkSize

@Composable
fun OnboardingNavigationComposable(
    @StringRes primaryButtonText: Int,
    @StringRes secondaryButtonText: Int,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    secondaryButtonVisible: Boolean = true,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Horizontal padding from dimension resources keeps the button off the screen edges.
        PrimaryButton(
            text = stringResource(id = primaryButtonText),
            onClick = onPrimaryButtonClick,
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.onboarding_button_padding_horizontal)).testTagId(R.id.btn_primary)
        )

        // Hiding uses three guards together. Zero alpha alone would leave the link clickable and
        // still announced. Cleared semantics remove it from accessibility and test lookup, and the
        // click lambda ignores taps. The layout keeps the same height either way.
        TextLink(
            text = stringResource(id = secondaryButtonText),
            // The secondary link keeps its space even when hidden
            modifier = Modifier.alpha(if (secondaryButtonVisible) 1f else 0f)
                .padding(top = dimensionResource(id = R.dimen.onboarding_link_padding_top))
                .testTagId(R.id.btn_secondary_text_link)
                .then(if (secondaryButtonVisible) Modifier else Modifier.clearAndSetSemantics {}),
            size = TextLinkSize.M,
            onClick = { if (secondaryButtonVisible) onSecondaryButtonClick() }
        )
    }
}
