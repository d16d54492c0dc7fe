/*
 * Renders three privacy toggles stacked top to bottom, analytics, personalization and advertising,
 * separated by spacers and all driven by one immutable ui model. Each toggle reports a change by
 * copying the model with just its own flag replaced and passing the whole copy to the single
 * callback. The caller therefore owns the state and must feed the new model back for a switch to
 * move. Section text comes from string resources, with descriptions split into bullet lines.
 */
package app.privacysettings.ui

import accessibility2.invisibleToUser
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources3.ResourceIds
import privacy.PrivacySettingsUiModel
import spacing.SpacerMLarge
import toggleSection.ToggleSectionUiModel
import toggleSection.ToggleSection

@Composable
fun PrivacySettingsToggleSections(
    modifier: Modifier = Modifier,
    onPrivacySettingsChanged: (PrivacySettingsUiModel) -> Unit,
    uiModel: PrivacySettingsUiModel,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The call order here sets the on-screen order, which differs from the order the private
        // sections are declared below.
        AnalyticsToggleSection(uiModel, onPrivacySettingsChanged)

        SpacerMLarge()

        PersonalizationToggleSection(uiModel, onPrivacySettingsChanged)

        SpacerMLarge()

        AdvertisingToggleSection(uiModel, onPrivacySettingsChanged)
    }
}

@Composable
private fun AdvertisingToggleSection(
    uiModel: PrivacySettingsUiModel,
    onPrivacySettingsChanged: (PrivacySettingsUiModel) -> Unit,
) {
    // Only the advertising section shows a hint, and only while advertising is checked.
    val toggleSectionUiModel = ToggleSectionUiModel(
        title = stringResource(id = ResourceIds.advertisingToggleTitle),
        hint = stringResource(id = ResourceIds.advertisingToggleHint),
        showHint = uiModel.advertisingChecked,
        descriptionPoints =
            stringResource(
                id = ResourceIds.advertisingToggleDescription
            ).toBulletList()
    )
    // The change lambda is remembered with both the callback and the model as keys, so it is
    // rebuilt whenever either changes and never copies from a stale model.
    ToggleSection(
        modifier = Modifier.invisibleToUser(),
        uiModel = toggleSectionUiModel,
        checked = uiModel.advertisingChecked,
        onCheckedChange = remember(onPrivacySettingsChanged, uiModel) {
            { newValue -> onAdvertisingChanged(onPrivacySettingsChanged, uiModel, newValue) }
        }
    )
}

@Composable
private fun AnalyticsToggleSection(
    uiModel: PrivacySettingsUiModel,
    onPrivacySettingsChanged: (PrivacySettingsUiModel) -> Unit,
) {
    // The analytics and personalization sections set no hint fields, so ToggleSectionUiModel's
    // defaults apply.
    val toggleSectionUiModel = ToggleSectionUiModel(
        title = stringResource(
            id = ResourceIds.analyticsToggleTitle
        ),
        descriptionPoints =
            stringResource(
                id = ResourceIds.analyticsToggleDescription
            ).toBulletList()
    )
    ToggleSection(
        modifier = Modifier.invisibleToUser(),
        uiModel = toggleSectionUiModel,
        checked = uiModel.analyticsChecked,
        onCheckedChange = remember(onPrivacySettingsChanged, uiModel) {
            { newValue -> onAnalyticsChanged(onPrivacySettingsChanged, uiModel, newValue) }
        }
    )
}

@Composable
private fun PersonalizationToggleSection(
    uiModel: PrivacySettingsUiModel,
    onPrivacySettingsChanged: (PrivacySettingsUiModel) -> Unit,
) {
    val toggleSectionUiModel = ToggleSectionUiModel(
        title = stringResource(
            id = ResourceIds.personalizationToggleTitle
        ),
        descriptionPoints =
            stringResource(
                id = ResourceIds.personalizationToggleDescription
            ).toBulletList()
    )
    ToggleSection(
        modifier = Modifier.invisibleToUser(),
        uiModel = toggleSectionUiModel,
        checked = uiModel.personalizationChecked,
        onCheckedChange = remember(onPrivacySettingsChanged, uiModel) {
            { newValue -> onPersonalizationChanged(onPrivacySettingsChanged, uiModel, newValue) }
        }
    )
}

/**
 * Replaces only the advertising flag; the other two flags are carried over from the model captured
 * when the lambda was remembered.
 */
private fun onAdvertisingChanged(
    onPrivacySettingsChanged: (PrivacySettingsUiModel) -> Unit,
    uiModel: PrivacySettingsUiModel,
    newValue: Boolean,
) {
    onPrivacySettingsChanged(uiModel.copy(advertisingChecked = newValue))
}

/**
 * Same pattern, changing only analyticsChecked.
 */
private fun onAnalyticsChanged(
    onPrivacySettingsChanged: (PrivacySettingsUiModel) -> Unit,
    uiModel: PrivacySettingsUiModel,
    newValue: Boolean,
) {
    onPrivacySettingsChanged(uiModel.copy(analyticsChecked = newValue))
}

/**
 * Same pattern, changing only personalizationChecked.
 */
private fun onPersonalizationChanged(
    onPrivacySettingsChanged: (PrivacySettingsUiModel) -> Unit,
    uiModel: PrivacySettingsUiModel,
    newValue: Boolean,
) {
    onPrivacySettingsChanged(uiModel.copy(personalizationChecked = newValue))
}

// Splits the text into lines and strips a leading "- " bullet marker from each.
private fun String.toBulletList(): List<String> =
    split("\n")
        .map {
            // Example: "- Track\n- Share" gives ["Track", "Share"]. A line without the marker
            // stays as it is, and a trailing newline yields a final empty entry.
            it.removePrefix("- ")
        }
