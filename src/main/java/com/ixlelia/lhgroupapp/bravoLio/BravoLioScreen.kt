/*
 * Renders a baggage screen from a BravoLioState and sends every user action up as a BravoLioEvent
 * through one onEvent callback. BravoLioScreen chooses between a full-screen error popup and
 * BravoLioContent. The content shows a toolbar, an error banner, booking and bound details, a
 * checkbox list of baggage and a refresh button, with a dimmed overlay while data loads. Apart
 * from scroll position, the only local state is the banner flag in BravoLioContent, so the caller
 * owns all loading and error flags.
 */
package com.ixlelia.lhgroupapp.bravoLio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import baggagemodel.BaggageUiModel

import banner.AutoProgressMaskView
import banner.Banner
import banner.BannerModel
import banner.BannerType

import boardingpass.BookingCardBoardingPasses

import bound.BoundDetails

import selderen.SeldeRenBase

import button.GroupAppActionButton

import checkbox.LHRaisedCheckbox

import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarCloseButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarInfoButton

import designsystem.R as DesignSystemR

import error.ErrorDisplayType
import error.ErrorPopup

import loading.LoadingIndicator

import localization.R

import modifiers.contentItem

import spacing.SpacerM
import spacing.SpacerS
import spacing.SpacerXS
import spacing.cardContentPadding
import spacing.screenPadding

import app.bravolio.BravoLioState

import typography.BodyM
import typography.GroupAppText
import typography.GroupAppTextRes
import typography.LHTextStyles

@Composable
fun BravoLioScreen(
  state: BravoLioState,
  onEvent: (BravoLioEvent) -> Unit = {}
) {
  // While isErrorVisible is true the content leaves composition, so its remembered banner flag is
  // dropped and starts as true again when the content comes back.
  if (state.isErrorVisible) {
    val title = R.string.dba_something_went_wrong
    val message = R.string.dba_please_try_again_later
    // Retry sends nothing while isLoadingData is true, so taps during a load queue no extra
    // refreshes; dismiss always closes the screen.
    ErrorPopup(
      title = title,
      message = message,
      onRetry = { if (!state.isLoadingData) onEvent(BravoLioEvent.RefreshBaggageDisruptionEvent) },
      onDismiss = { onEvent(BravoLioEvent.ScreenDismissedEvent) },
      displayType = ErrorDisplayType.FULL_SCREEN,
    )
  } else {
    BravoLioContent(state = state, onEvent = onEvent)
  }
}

@Composable
fun BravoLioContent(
  state: BravoLioState,
  onEvent: (BravoLioEvent) -> Unit = {}
) {
  // Error banner stays hidden once closed, until the next baggage list event
  var errorVisible by remember { mutableStateOf(true) }
  GroupAppToolbar(
    title = stringResource(R.string.dba_title),
    showDivider = false,
    isContentScrollable = true,
    trailingContent = {
      ToolbarCloseButton { onEvent(BravoLioEvent.ScreenDismissedEvent) }
    },
    leadingContent = {
      ToolbarInfoButton { onEvent(BravoLioEvent.ShowInfoEvent) }
    },
  ) {
    // The banner needs both conditions: with isLoadingBottom true but errorVisible false, it stays
    // hidden.
    AutoProgressMaskView(
      visible = true,
      isPresented = state.isLoadingBottom && errorVisible
    ) {
      Banner(
        model =
          BannerModel(
            type = BannerType.ERROR,
            message = stringResource(R.string.dba_error_banner),
            isDismissible = true,
            isCompact = false,
            showIcon = true,
          ),
        onDismiss = { errorVisible = false },
      )
    }
    Column(
      modifier =
      Modifier
        .padding(screenPadding())
        .verticalScroll(state = rememberScrollState())
    ) {
      GroupAppTextRes(
        textRes = R.string.dba_headline,
        style = LHTextStyles.Emphasis.HeadlineS,
      )
      SpacerS()
      GroupAppTextRes(
        textRes = R.string.dba_description,
        style = BodyM,
      )
      SpacerS()
      SeldeRenBase(
        header = {
          BookingCardBoardingPasses(
            boardingPass = state.boardingPass
          )
        }
      ) {
        // BoundDetails gets zero padding, so this column's card padding is the only inset around
        // the bound.
        Column(modifier = Modifier.padding(cardContentPadding())) {
          BoundDetails(
            bound = state.bound,
            contentPadding = PaddingValues(),
          )
        }
      }
      SpacerM()
      GroupAppTextRes(
        textRes = R.string.dba_baggage_list_title,
        style = BodyM,
      )
      SpacerM()
      // Each checkbox change sets the banner flag back to true before forwarding the event, so a
      // closed banner can show again on the next bottom load.
      BaggageList(
        baggageUiModels = state.baggageList.items,
        onPushEvent = {
          errorVisible = true
          onEvent(it)
        },
      )
      // This inline indicator uses the same isLoadingBottom flag as the banner but ignores
      // errorVisible, so it still shows after the banner is closed.
      AutoProgressMaskView(visible = true, isPresented = state.isLoadingBottom) {
        LoadingIndicator()
      }
      // Disabled under the same isLoadingData flag that blocks popup retries.
      GroupAppActionButton(
        text = stringResource(R.string.dba_refresh_button),
        isEnabled = !state.isLoadingData,
        onClick = { onEvent(BravoLioEvent.RefreshBaggageDisruptionEvent) }
      )
    }
  }

  // The overlay fills the parent and is emitted after the toolbar, so it draws on top of the
  // toolbar only when the parent stacks its children.
  if (state.isLoadingData) {
    Box(
      modifier =
      Modifier
        .fillMaxSize()
        .background(colorResource(DesignSystemR.color.loading_overlay)),
      contentAlignment = Alignment.Center
    ) {
      LoadingIndicator()
    }
  }
}

@Composable
fun BaggageList(
  baggageUiModels: List<BaggageUiModel>,
  onPushEvent: (BravoLioEvent) -> Unit,
) {
  Column {
    // Each entry yields a header that joins prefix and suffix with one space, for example "2" and
    // "bags" become "2 bags", then one checkbox per item, then a spacer.
    baggageUiModels.forEach { baggage ->
      GroupAppText(
        modifier = Modifier.contentItem(),
        text = "${baggage.quantityPrefix} ${baggage.quantitySuffix}",
        style = LHTextStyles.Emphasis.LabelM,
      )
      SpacerXS()
      // The pushed event carries only the item's pnr, not the new checked value.
      baggage.items.forEach { baggageItem ->
        LHRaisedCheckbox(
          modifier = Modifier.contentItem(),
          model = baggageItem.visual,
          onSelectedChanged = {
            onPushEvent(BravoLioEvent.BaggagePushEvent(baggageItem.pnr))
          }
        )
      }
      SpacerM()
    }
  }
}
