/*
 * Composes the screen for customizing privacy settings. It has a toolbar with the privacy settings
 * title and a back button, over a centred, scrolling column of the toggle sections followed by a
 * primary save button. Unlike the change screen, it shows no disclaimer section, takes its padding
 * from screenContentPadding and arranges its children centred vertically. All events go to the
 * supplied callbacks, and the toggle state comes from the ui model.
 */
package privacy2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.privacy2.PrivacySettingsCallbacks
import privacy.PrivacySettingsUiModel
import app.privacysettings.ui.PrivacySettingsToggleSections
import app.resource.DimenIds
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import app.designsystem.button.PrimaryButton
import dimens.screenContentPadding

/**
 * Screen to customize privacy settings.
 *
 * @param actions hold callbacks for click events.
 */
@Composable
fun showCustomizationScreen(actions: PrivacySettingsCallbacks, uiModel: PrivacySettingsUiModel) {
  GroupAppToolbar(
    toolbarText = (stringResource(ResourceIds.privacySettingsTitle)),
    navigationActionElement = {
      ToolbarBackButton(
        onClick = actions::onBackPressed
      )
    }
  ) {
    // No spacedBy arrangement is set, so the only gap between children is the Spacer placed
    // explicitly before the button.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(screenContentPadding())
        .verticalScroll(
          state = rememberScrollState()
        ),
      horizontalAlignment = CenterHorizontally,
      verticalArrangement = Arrangement.Center,
    ) {
      PrivacySettingsToggleSections(uiModel = uiModel, onPrivacySettingsChanged = actions::onPrivacySettingsChanged)

      Spacer(modifier = Modifier.height(dimensionResource(DimenIds.itemSpacing)))
      // Saving is a separate step. Toggle changes go to onPrivacySettingsChanged, and within this
      // screen only this button calls onSaveSettingsClicked.
      PrimaryButton(stringResource(ResourceIds.saveSettingsButton), onClick = actions::onSaveSettingsClicked)
    }
  }
}
