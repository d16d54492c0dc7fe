package com.ixlelia.lhgroupapp.customerService

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import backpress.addBackPressedCallback
import feedback.ui.FeedbackComponent
import coroutines.collectAsEffect
import dagger.hilt.android.lifecycle.withCreationCallback
import app.flags3.FeedbackEvent
import app.flags3.FeedbackViewModel
import feedback.rememberFeedbackComponent
import app.customerservice.state.HelpCenterFragmentArgs
import app.customerservice.state.HelpCenterFragmentBase
import javax.inject.Inject
import navigation.route.NavigationEvent
import navigation.route.NavigationHandler
import app.resources3.ResourceIds
import helpcenter2.HelpCenterScreen
import app.pnr.ui.observeAsUiState

class HelpCenterFragment : HelpCenterFragmentBase() {

  @Inject
  lateinit var navigator: NavigationHandler

  // The view model is created through its assisted factory with the navigation arguments.
  private val viewModel: HelpCenterViewModel by viewModels(
    extrasProducer = {
      defaultViewModelCreationExtras.withCreationCallback<HelpCenterViewModel.Factory> { factory ->
        factory.create(args)
      }
    }
  )
  private val feedbackViewModel: FeedbackViewModel by viewModels()
  private val args: HelpCenterFragmentArgs by navArgs()

  @Composable
  override fun CreateComposeView() {
    val feedbackState = feedbackViewModel.state.observeAsUiState()
    val feedbackComponent = rememberFeedbackComponent(
      state = feedbackState,
      onEvent = feedbackViewModel::push
    )
    HelpCenterComponent(feedbackComponent = feedbackComponent)
  }

  @Composable
  private fun HelpCenterComponent(feedbackComponent: FeedbackComponent) {
    HelpCenterScreen(
      state = viewModel.state.observeAsUiState(),
      onEvent = viewModel::push,
      feedbackComponent = feedbackComponent
    )
    // Effects are collected only while this composable is in composition.
    ObserveEffects()
  }

  @Composable
  private fun ObserveEffects() {
    viewModel.effects.collectAsEffect(onEffect = ::handleEffect)
  }

  private fun handleEffect(effect: CustomerServiceAction) {
    when (effect) {
      is CustomerServiceAction.NavigateToDial -> {
        // Dialing can throw ActivityNotFoundException when no app can take the call, so the
        // failure is handled here rather than crashing the fragment.
        try {
          navigator.handle(NavigationEvent.DialClient(phoneNumber = effect.phoneNumber))
        } catch (e: ActivityNotFoundException) {
          // A blank number only shows a local toast. A non-blank one goes back to the view model
          // as OnCallNotSupported, carrying the number.
          if (effect.phoneNumber.isBlank()) {
            Toast.makeText(
              /* context = */ context,
              /* resId = */ ResourceIds.phoneNumberMissingMessage,
              /* duration = */ Toast.LENGTH_SHORT
            ).show()
          } else {
            viewModel.push(CustomerServiceEvent.OnCallNotSupported(phone = effect.phoneNumber))
          }
        }
      }
      is CustomerServiceAction.NavigateToWebLink -> {
        // A null url never reaches the navigator; the user sees the link-unavailable toast
        // instead.
        if (effect.url != null) {
          navigator.handle(
            NavigationEvent.OpenWebLink(
              urlLink = effect.url,
              linkTitle = effect.title,
              body = effect.body
            )
          )
        } else {
          Toast.makeText(
            /* context = */ context,
            /* resId = */ ResourceIds.linkUnavailableMessage,
            /* duration = */ Toast.LENGTH_SHORT
          ).show()
        }
      }
      is CustomerServiceAction.NavigateToChatAssistant -> {
        // A null url shows the same link-unavailable toast as a web link does.
        if (effect.url != null) {
          navigator.handle(
            NavigationEvent.OpenChatAssistant(
              url = effect.url,
              title = getString(effect.toolbarTitle),
              pnrData = effect.pnrData
            )
          )
        } else {
          Toast.makeText(
            /* context = */ context,
            /* resId = */ ResourceIds.linkUnavailableMessage,
            /* duration = */ Toast.LENGTH_SHORT
          ).show()
        }
      }
      is CustomerServiceAction.NavigateToPath -> feedbackViewModel
        .push(FeedbackEvent.Topics(path = effect.path))
      is CustomerServiceAction.ShowFeedback -> feedbackViewModel
        .push(FeedbackEvent.Show)
      is CustomerServiceAction.NavigateToAppFeedback -> navigator
        .handle(event = NavigationEvent.OpenAppFeedback(feedbackParameters = args.feedbackOptionalParameters))
      CustomerServiceAction.NavigateToHelpCenterWeb -> navigator
        .handle(event = NavigationEvent.OpenHelpCenterWeb)
      is CustomerServiceAction.NavigateToRegionChooser -> navigator
        .handle(event = NavigationEvent.RegionChooser)
      CustomerServiceAction.ClosePage -> if (navigator.canHandle()) Unit
    }
  }

  /**
   * This runs on every start, including a return from the background, so OnInitConfigs can be
   * pushed more than once per fragment.
   */
  override fun onStart() {
    super.onStart()
    viewModel.push(CustomerServiceEvent.OnInitConfigs)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Tied to the view lifecycle, so the callback goes away with the view. Back presses go to the
    // view model as OnBack instead of popping directly.
    addBackPressedCallback(viewLifecycleOwner) {
      viewModel.push(CustomerServiceEvent.OnBack)
    }
  }
}
