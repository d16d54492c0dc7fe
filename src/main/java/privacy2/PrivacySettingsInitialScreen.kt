package privacy2

import app.designsystem.button.PrimaryButton
import app.designsystem.button.SecondaryButton
import app.privacy2.PrivacySettingsCallbacks
import app.privacysettings.LanguageElement
import app.privacysettings.ui.PrivacySettingsDisclaimerSection
import app.resource.DimenIds
import app.resources3.ResourceIds
import app.ui.entry.applyTag
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import textlink.TextLink
import textlink.TextLinkSize
import spacing.marginDefault
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

@Composable
fun PrivacySettingsInitialScreen(
    actions: PrivacySettingsCallbacks,
) {
    GroupAppToolbar(
        toolbarText = stringResource(ResourceIds.privacySettings_text_title),
        body = {
            Column(
                modifier =
                    Modifier.fillMaxSize()
                        .padding(marginDefault)
                        .verticalScroll(
                            state = rememberScrollState(),
                            enabled = true,
                        ),
            ) {
                PrivacySettingsDisclaimerSection(
                    onCookiePolicyClicked = actions::onCookiePolicyClicked,
                    onPrivacyPolicyClicked = actions::onPrivacyPolicyClicked,
                )

                // Space between sections
                Spacer(modifier = Modifier.height(dimensionResource(DimenIds.section_spacing)))

                // Accept all button
                PrimaryButton(
                    text = stringResource(ResourceIds.privacySettings_button_acceptAll),
                    modifier = Modifier.applyTag(LanguageElement.Button.Save),
                    onClick = actions::onAcceptAllClicked,
                )

                Spacer(modifier = Modifier.height(dimensionResource(DimenIds.button_spacing)))

                // "I do not agree" button
                SecondaryButton(
                    text = stringResource(ResourceIds.privacySettings_button_doNotAgree),
                    onClick = actions::onIDoNotAgreeClicked,
                )

                Spacer(modifier = Modifier.height(dimensionResource(DimenIds.button_spacing)))

                // Adjust privacy settings link
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    TextLink(
                        text = stringResource(ResourceIds.privacySettings_link_adjustSettings),
                        size = TextLinkSize.M,
                        onClick = actions::onAdjustPrivacySettingsClicked,
                    )
                }
            }
        },
    )
}
