/*
 * Renders the overview screen inside the group toolbar, choosing among a loading animation, a
 * full-screen error holder and the services content based on the screen state. Every user action,
 * whether a toolbar button, retry or airport tap, leaves the UI only as an OverviewEvent through
 * onPushEvent, so these composables hold no state beyond the scroll position.
 */
package solledor.overview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flags2.OverviewEvent
import app.resource.DimenIds
import app.resource.DrawableIds
import app.resources3.ResourceIds
import spacing.SpacerLarge
import spacing.SpacerMedium
import spacing.SpacerSmall
import spacing.screenHorizontalPadding
import app.ui.entry.DrawableImage
import app.ui.information.DefaultErrorHolder
import app.ui.information.HolderType
import app.flags2.OverviewState as ScreenState
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarCloseButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import flight.routing.state.CopyTextRes
import flight.routing.state.Success as FootnoteSize
import flight.routing.state.RoutingStateBase
import flight.routing.state.RoutingStateBase.RoutingState.MultiLeg as SectionTitleSize
import icons.PersonalAssistantIcons
import menu2.MenuItem2
import menu2.MenuItemIconModel
import menuitem.MenuNonExpandableItem
import ui.lottie.FullScreenLoadingAnimation

@Composable
fun OverviewComposable(
  onPushEvent: (OverviewEvent) -> Unit,
  state: ScreenState
) {
  // The Feedback and Close buttons stay in the toolbar whichever body state is shown.
  GroupAppToolbar(
    toolbarText = stringResource(ResourceIds.overviewTitle),
    actionButtons = {
      ToolbarFeedbackButton(onClick = { onPushEvent(OverviewEvent.Feedback) })
    },
    navigationActionElement = {
      ToolbarCloseButton(onClick = { onPushEvent(OverviewEvent.Close) })
    },
    body = {
      when (state.isLoading) {
        // Loading takes precedence over error: a state with both isLoading and hasError true still
        // shows only the animation.
        true -> FullScreenLoadingAnimation()
        false -> {
          if (state.hasError) {
            // The primary action asks for a retry and the secondary one closes the screen, the
            // same event the toolbar's close button sends.
            DefaultErrorHolder(
              title = ResourceIds.genericErrorTitle,
              holderType = HolderType.FULL_SCREEN,
              onPrimaryActionClicked = { onPushEvent(OverviewEvent.Retry) },
              onSecondaryActionClicked = { onPushEvent(OverviewEvent.Close) }
            )
          } else {
            SolleDorServicesScreen(
              onPushEvent = { event -> onPushEvent(event) },
              state = state
            )
          }
        }
      }
    }
  )
}

@Composable
private fun SolleDorServicesScreen(
  onPushEvent: (OverviewEvent) -> Unit,
  state: ScreenState
) {
  // One scroll state covers the logo, the texts and the whole airport list, so a long list scrolls
  // the logo out of view.
  Column(
    modifier = Modifier
      .verticalScroll(rememberScrollState()),
  ) {
    // Services Logo Icon
    DrawableImage(
      modifier = Modifier.height(dimensionResource(DimenIds.servicesLogoHeight)).fillMaxWidth(),
      resId = PersonalAssistantIcons.ServicesLogo,
      alignment = Alignment.TopStart
    )

    // The vertical padding applies only to the text and list block, leaving the logo flush with
    // the top.
    Column(
      modifier = Modifier.padding(vertical = 24.dp)
    ) {

      CopyTextRes(
        textRes = ResourceIds.overviewIntroText,
        modifier = Modifier.applyHorizontalPadding(),
        type = RoutingStateBase.RoutingState.Empty
      )

      SpacerLarge()

      CopyTextRes(
        textRes = ResourceIds.overviewAirportsHeader,
        modifier = Modifier.applyHorizontalPadding(),
        type = SectionTitleSize
      )

      SpacerSmall()

      // Airport Items
      when (val airports = state.airports) {
        null -> Unit
        else -> {
          // The index is the item's position in state.airports, so the event handler must look it
          // up in the same list; tapping the second airport sends itemIndex 1.
          airports.forEachIndexed { index, airport ->
            val menuItemText = stringResource(ResourceIds.overviewAirportItem, airport.displayTitle, airport.iataCode)
            val menuItemContent = airport.displayTitle
            val menuItemTrailingIcon = MenuItemIconModel(DrawableIds.menuItemArrow)
            val menuItem = MenuItem2.Item.NonExpandableItem(
              text = menuItemText,
              trailingIcon = menuItemTrailingIcon,
              showTrailingIcon = true,
            )
            MenuNonExpandableItem(
              item = menuItem,
              onItemClicked = { onPushEvent(OverviewEvent.ServiceItemClicked(itemIndex = index)) }
            )
          }
        }
      }
      SpacerMedium()

      CopyTextRes(
        textRes = ResourceIds.overviewFooterText,
        modifier = Modifier.applyHorizontalPadding(),
        type = FootnoteSize
      )
    }
  }
}

// Horizontal screen padding resolved inside composition
private fun Modifier.applyHorizontalPadding(): Modifier = composed {
  // This padding is applied only to the three text blocks; the logo fills the full width and the
  // airport items get no horizontal padding here.
  padding(horizontal = screenHorizontalPadding())
}
