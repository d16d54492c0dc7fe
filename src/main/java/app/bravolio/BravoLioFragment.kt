/*
 * A compose fragment for the delayed baggage report. It shows the view model's state as bag titles
 * with item checkboxes and a report button. It passes every tap to the view model as a UI event
 * and turns the view model's effects into navigation. The view model is created with this screen's
 * navigation arguments, gets OnInit once the view exists, and its effects are collected while
 * InitViewModel is composed.
 */
package app.bravolio

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.checkbox.Checkbox
import app.designsystem.button.PrimaryButton
import app.destination2.NavigationEvent
import app.navigation7.AppNavigator
import app.resource.ComposeFragment
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.bravoLio.BravoLioUi
import com.ixlelia.lhgroupapp.bravoLio.BravoLioViewModel
import coroutines.collectAsEffect
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject

/**
 * Hosts the delayed baggage report: the bags of the bound to tick, then the report page the view model's URL names.
 */
open class BravoLioFragment : ComposeFragment() {

    /**
     * Used only when handling view model effects, so it must be injected before InitViewModel
     * runs.
     */
    @Inject
    lateinit var navigator: AppNavigator

    /**
     * The navigation arguments, read lazily and passed to the view model's assisted factory.
     */
    private val args: BravoLioFragmentArgs by navArgs()

    /**
     * Hilt calls the view model's Factory with the screen arguments through the creation callback,
     * so the view model is built for this screen's args.
     */
    private val viewModel: BravoLioViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<BravoLioViewModel.Factory> { it.create(args) }
        },
    )

    /**
     * Recomposes whenever the view model's state changes, and collects that state only while the
     * lifecycle is at least started.
     */
    @Composable
    override fun CreateComposeView() {
        // Reads the view model's current state, so every recomposition shows the latest values.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // The content is wrapped in a vertical scroll, so a long list of bags and items stays
        // reachable.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // Each bag's title is followed by one checkbox per item.
            state.data.baggageUiModels.forEach { baggage ->
                Text(baggage.title)
                // The checkbox ignores the value it reports and sends only the item identifier, so
                // the view model decides the new checked state.
                baggage.items.forEach { item ->
                    Checkbox(uiModel = item.checkbox, onCheckedChange = { viewModel.sendUiEvent(BravoLioUi.UiEvent.ItemChecked(item.identifier)) })
                }
            }
            if (state.downloadError) ComposableSingletons.baggageScreenLambda()
            // The button is disabled while the state is loading, so ProceedToReport cannot be sent
            // again during a request.
            PrimaryButton(
                text = stringResource(ResourceIds.baggage_details_report_button),
                enabled = !state.loading,
                onClick = { viewModel.sendUiEvent(BravoLioUi.UiEvent.ProceedToReport) },
            )
        }
    }

    /**
     * Collects one-off effects alongside the base class's setup, calling super first.
     */
    @Composable
    override fun InitViewModel() {
        super.InitViewModel()
        // Each effect is turned into navigation: a URL opens through the navigator, and closing
        // goes back.
        viewModel.effects.collectAsEffect {
            when (it) {
                is BravoLioUi.ViewEffect.OpenUrl -> navigator.navigate(NavigationEvent.Params(url = it.url))
                BravoLioUi.ViewEffect.CloseScreen -> navigator.navigateBack()
                BravoLioUi.ViewEffect.ShowInfo -> Unit
            }
        }
    }

    /**
     * The base view is created first, then the view model is told the screen has started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // OnInit is sent on each view creation, so it runs again if the view is recreated.
        viewModel.sendUiEvent(BravoLioUi.UiEvent.OnInit)
    }
}
