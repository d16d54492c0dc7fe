/*
 * Composes the screen for changing privacy settings. A toolbar titled with the privacy settings
 * string and a back button holds a padded, vertically scrolling column, which contains a
 * disclaimer section and the toggle sections. Every user event is forwarded to the supplied
 * callbacks by method reference. The toggle state is read from the ui model, so beyond the
 * remembered scroll position the screen keeps no state of its own.
 */
package privacy2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.privacy2.PrivacySettingsCallbacks
import app.privacysettings.ui.PrivacySettingsDisclaimerSection
import app.privacysettings.ui.PrivacySettingsToggleSections
import privacy.PrivacySettingsUiModel
import app.resource.DimenIds
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton

/**
 * Screen to change the privacy settings.
 *
 * @param actions hold callbacks for click events.
 */
@Composable
fun showChangeScreen(actions: PrivacySettingsCallbacks, uiModel: PrivacySettingsUiModel) {
  // The back button is the only navigation element, and without actionButtons the toolbar has
  // no actions.
  GroupAppToolbar(
    toolbarText = (stringResource(ResourceIds.privacySettingsTitle)),
    navigationActionElement = {
      ToolbarBackButton(
        onClick = actions::onBackPressed
      )
    }
  ) {
    // Padding is applied before verticalScroll, so it sits outside the scroll container and stays
    // around the visible area while the content scrolls. Both padding and gap sizes come from
    // dimension resources.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(dimensionResource(DimenIds.contentPadding))
        .verticalScroll(
          state = rememberScrollState()
        ),
      verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.itemSpacing)),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      PrivacySettingsDisclaimerSection(
        onCookiePolicyClicked = actions::onCookiePolicyClicked, onPrivacyPolicyClicked = actions::onPrivacyPolicyClicked
      )

      // Toggle changes are only reported through onPrivacySettingsChanged. The screen draws
      // whatever uiModel holds, so a change becomes visible only when a new model is passed in.
      PrivacySettingsToggleSections(uiModel = uiModel, onPrivacySettingsChanged = actions::onPrivacySettingsChanged)
    }
  }
}
