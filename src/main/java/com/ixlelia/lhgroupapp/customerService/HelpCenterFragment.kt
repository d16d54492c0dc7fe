/*
 * Shows the help center Compose screen, which draws state from HelpCenterViewModel and sends UI
 * events back through push. One-shot effects from that view model are collected during composition
 * and turned into navigation, toasts or events for a separate FeedbackViewModel, whose state feeds
 * the feedback component passed to the screen. Lifecycle callbacks also push events: OnInitConfigs
 * on every start and OnBack on a back press.
 */
package com.ixlelia.lhgroupapp.customerService

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.fragment.addBackPressedCallback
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
import uistate.observeAsUiState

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
  /**
   * Read lazily, so the view model factory above can use it even though it is declared later, and
   * NavigateToAppFeedback reads its feedback options on demand.
   */
  private val args: HelpCenterFragmentArgs by navArgs()

  @Composable
  override fun CreateComposeView() {
    val feedbackState = feedbackViewModel.state.observeAsUiState()
    val feedbackComponent = rememberFeedbackComponent(
      state = feedbackState,
      onEvent = feedbackViewModel::sendEvent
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
    // Collecting effects here ties the collection to the composition, so effects are handled only
    // while the screen is composed.
    ObserveEffects()
  }

  @Composable
  private fun ObserveEffects() {
    viewModel.effects.collectAsEffect(block = ::handleEffect)
  }

  /**
   * Maps each effect from the view model to one action. Only NavigateToPath and ShowFeedback go to
   * the feedback view model; the others go to the navigator or show a toast.
   */
  private fun handleEffect(effect: CustomerServiceAction) {
    when (effect) {
      is CustomerServiceAction.NavigateToDial -> {
        try {
          navigator.handle(NavigationEvent.DialClient(phoneNumber = effect.phoneNumber))
        } catch (e: ActivityNotFoundException) {
          if (effect.phoneNumber.isBlank()) {
            Toast.makeText(
              /* context = */ context,
              /* resId = */ ResourceIds.phoneNumberMissingMessage,
              /* duration = */ Toast.LENGTH_SHORT
            ).show()
          } else {
            viewModel.push(CustomerServiceEvent.OnCallNotSupported(phoneNumber = effect.phoneNumber))
          }
        }
      }
      is CustomerServiceAction.NavigateToWebLink -> {
        // A null url never reaches the navigator and shows the link-unavailable toast instead.
        if (effect.url != null) {
          navigator.handle(
            NavigationEvent.OpenWebLink(
              url = effect.url,
              title = effect.title,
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
        // Same null-url rule as web links; toolbarTitle arrives as a string resource id and is
        // resolved with getString before navigating.
        if (effect.url != null) {
          navigator.handle(
            NavigationEvent.OpenChatAssistant(
              url = effect.url,
              toolbarTitle = getString(effect.toolbarTitle),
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
        .sendEvent(FeedbackEvent.Topics(path = effect.path))
      is CustomerServiceAction.ShowFeedback -> feedbackViewModel
        .sendEvent(FeedbackEvent.Show)
      is CustomerServiceAction.NavigateToAppFeedback -> navigator
        .handle(to = NavigationEvent.OpenAppFeedback(options = args.feedbackOptionalParameters))
      CustomerServiceAction.NavigateToHelpCenterWeb -> navigator
        .handle(to = NavigationEvent.OpenHelpCenterWeb)
      is CustomerServiceAction.NavigateToRegionChooser -> navigator
        .handle(to = NavigationEvent.RegionChooser)
      // Navigates up only when navigator.canHandle() is true; otherwise the effect does nothing.
      CustomerServiceAction.ClosePage -> if (navigator.canHandle()) findNavController().navigateUp()
    }
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, including returns from the dialer or a web page, so the view model
    // receives OnInitConfigs each time.
    viewModel.push(CustomerServiceEvent.OnInitConfigs)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The callback is bound to the view lifecycle, and the press goes to the view model instead of
    // popping the back stack here.
    addBackPressedCallback(viewLifecycleOwner) {
      viewModel.push(CustomerServiceEvent.OnBack)
    }
  }
}
