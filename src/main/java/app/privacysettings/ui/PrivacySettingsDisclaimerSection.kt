/*
 * Lays out the privacy-settings disclaimer as a start-aligned column: the disclaimer text, then a
 * privacy policy link, then a cookie policy link, spaced by a dimension resource. The caller
 * supplies both click handlers. The text style defaults to one picked per app flavor, and an
 * unknown flavor throws, so callers on such a flavor must pass a style themselves, because the
 * default is only evaluated when none is given.
 */
package app.privacysettings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.resource.DimenIds
import app.calvizo.TextStyles
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.theme.bodySmall
import designsystem.AppTheme
import textlink.TextLink
import textlink.TextLinkSize
import ui.theme.headlineEmphasized

@Composable
fun PrivacySettingsDisclaimerSection(
    modifier: Modifier = Modifier,
    disclaimerTextStyle: TextStyle = getDisclaimerTextStyle(),
    onCookiePolicyClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(
                id = DimenIds.disclaimerSectionSpacing
            )
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // Only the disclaimer text uses the style parameter; the two links use the small link size
        // regardless of it.
        Text(
            text = stringResource(id = ResourceIds.privacySettingsDisclaimer),
            style = disclaimerTextStyle,
        )

        TextLink(
            text = stringResource(
                id = ResourceIds.privacyPolicyLink
            ),
            size = TextLinkSize.S,
            onClick = onPrivacyPolicyClicked
        )

        // The cookie link is shown after the privacy link, even though its handler is the first
        // callback parameter.
        TextLink(
            text = stringResource(
                id = ResourceIds.cookiePolicyLink
            ),
            size = TextLinkSize.S,
            onClick = onCookiePolicyClicked
        )
    }
}


// Picks the disclaimer text style of the current app flavor.
@Composable
fun getDisclaimerTextStyle() = when (AppTheme.flavor) {
    "sn" -> TextStyles.displayMediumEmphasis
    "os" -> bodySmall
    "lx" -> headlineEmphasized
    "lh" -> AppTheme.typography.bodySmall
    "az" -> app.theme3.AppTypography.bodySmall
    else -> throw UnsupportedFlavorException(AppTheme.flavor)
}
