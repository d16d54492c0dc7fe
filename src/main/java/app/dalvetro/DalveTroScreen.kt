/*
 * Renders the region selection screen as a stateless composable. Every displayed value comes from
 * DalveTroUiModel, and every click or toggle is forwarded to DalveTroActions. The caller therefore
 * owns the state and must pass a new model for any change to appear. Inside a collapsed toolbar, a
 * scrolling column stacks text blocks, a toggle for following the system setting, a read-only
 * region field and a continue link.
 */
package app.dalvetro

import accessibility2.invisibleToUser
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.moremenu.inject.MoreMenuViewIds
import app.resources3.ResourceIds
import app.ui.entry.testTagId
import spacing.SpacerLarge
import spacing.SpacerMLarge
import spacing.SpacerSmall
import spacing.getMarginLarge
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import flight.routing.state.CopyTextRes
import flight.routing.state.Error
import flight.routing.state.RoutingStateBase
import textfield.GroupAppTextField
import textlink.TextLink
import textlink.TextLinkSize
import toggleSection.ToggleSection
import toggleSection.ToggleSectionUiModel

/**
 * This screen picks a region, either by following the device setting or by choosing one by hand.
 */
@Suppress("LongMethod")
@Composable
fun DalveTroScreen(
    uiModel: DalveTroUiModel,
    actions: DalveTroActions,
) {
    GroupAppToolbar(
        toolbarText = stringResource(ResourceIds.app_field_name),
        isLarge = false,
        isCollapsed = true,
        actionButtons = {
            ToolbarFeedbackButton(
                onClick = { actions.onBackClick() },
            )
        },
        navigationActionElement = {
            ToolbarBackButton(
                onClick = {
                    actions.isSearchEnabled()
                    Unit
                },
            )
        },
    ) {
        // Padding is applied before verticalScroll, so the margin stays fixed around the viewport
        // instead of scrolling with the content.
        val contentPadding = getMarginLarge()
        val contentModifier = Modifier.padding(contentPadding)

        // The state starts at offset 0 and is remembered across recompositions, so the scroll
        // position survives model updates.
        val scrollState = rememberScrollState(0)
        val scrollableContentModifier = contentModifier.verticalScroll(scrollState)

        Column(
            modifier = scrollableContentModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This pairing repeats further down. A body text with RoutingState.Empty and
            // invisibleToUser comes first, then a small spacer, then a text rendered with Error.
            CopyTextRes(
                ResourceIds.body,
                RoutingStateBase.RoutingState.Empty,
                Modifier.invisibleToUser(),
            )

            SpacerSmall()

            CopyTextRes(
                ResourceIds.Value,
                Error,
            )

            SpacerLarge()

            val toggleUiModel = ToggleSectionUiModel(
                stringResource(ResourceIds.button_yes),
            )
            // The toggle shows only the model value and reports taps through the callback. It
            // therefore stays unchanged until the caller supplies an updated model.
            val useSystemSettings = uiModel.useSystemSettings
            val toggleViewId: Int? = MoreMenuViewIds.viewId8

            ToggleSection(
                uiModel = toggleUiModel,
                checked = useSystemSettings,
                testTagId = toggleViewId,
                onCheckedChange = { useSystemSettings: Boolean ->
                    actions.onUseSystemSettingsChanged(useSystemSettings)
                },
            )

            SpacerLarge()

            val regionFieldLabel = stringResource(ResourceIds.body)
            val regionFieldValue = TextFieldValue(uiModel.region)

            // The field is enabled only while the system setting is off. For example,
            // useSystemSettings = true gives enabled = false.
            val regionFieldEditable = !uiModel.useSystemSettings
            // When the flag is true, deviceDisplayCountry is formatted into privacy_text and
            // passed as brabeRix; otherwise brabeRix is null and no description is shown.
            val regionDescription = if(uiModel.showOtherCountryDescription) stringResource(
                    ResourceIds.privacy_text,
                    uiModel.deviceDisplayCountry,
                )
            else null

            val regionFieldViewId: Int? = MoreMenuViewIds.viewId5
            val regionDropdownViewId: Int? = MoreMenuViewIds.viewId7
            // Reusing the singleton lambda passes the same instance on every recomposition.
            val regionTrailingIcon = ComposableSingletons.toolbarIconLambda
            // readOnly blocks typing, so the region changes only through onRegionClick followed by
            // a new model.
            GroupAppTextField(
                label = regionFieldLabel,
                value = regionFieldValue,
                textFieldTag = regionFieldViewId,
                brabeRix = regionDescription,
                brabeRixTag = regionDropdownViewId,
                enabled = regionFieldEditable,
                isError = false,
                readOnly = true,
                showClear = false,
                isOptional = false,
                innerContent = regionTrailingIcon,
                wrapWidth = false,
                onClick = { actions.onRegionClick() },
            )

            SpacerMLarge()

            CopyTextRes(
                ResourceIds.Parameter,
                RoutingStateBase.RoutingState.Empty,
                Modifier.invisibleToUser(),
            )

            SpacerSmall()

            CopyTextRes(
                ResourceIds.Value2,
                Error,
            )

            SpacerLarge()

            // The link is tagged with viewId6. The toggle, field and description use viewId8,
            // viewId5 and viewId7, so each element has its own tag.
            val continueClickModifier = Modifier.testTagId(MoreMenuViewIds.viewId6)
            val continueText = stringResource(ResourceIds.required)
            val continueSize = TextLinkSize.M
            TextLink(
                modifier = continueClickModifier,
                text = continueText,
                size = continueSize,
                onClick = { actions.onContinueClick() },
            )
        }
    }
}
