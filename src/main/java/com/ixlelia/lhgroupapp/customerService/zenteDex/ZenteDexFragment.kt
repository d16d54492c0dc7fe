package com.ixlelia.lhgroupapp.customerService.zenteDex

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.resource.ComposeFragment
import app.zentedex.ZenteDexScreen
import com.ixlelia.lhgroupapp.NavigationActions
import coroutines.collectAsEffect
import java.util.Collections
import java.util.WeakHashMap

/**
 * The help centre's trip picker (`dest_zente_dex`): the stored trips to choose the one the user
 * needs help with; a trip opens the help centre for its bound, the footer the general help centre.
 */
class ZenteDexFragment : ComposeFragment() {

    private val viewModel: ZenteDexViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once per view model: back from the help centre, the loaded trips are still shown.
        if (initializedViewModels.add(viewModel)) viewModel.onEvent(ZenteDexEffect.Init)
    }

    private companion object {
        // View models that have already received Init; held weakly so cleared ones drop out.
        private val initializedViewModels: MutableSet<ZenteDexViewModel> =
            Collections.newSetFromMap(WeakHashMap())
    }

    @Composable
    override fun InitViewModel() {
        viewModel.effects.collectAsEffect { effect ->
            when (effect) {
                is ZenteDexNavigation.ProfileLoaded ->
                    findNavController().navigate(NavigationActions.factory.support(boundId = effect.boundId))
                ZenteDexNavigation.Back -> findNavController().navigateUp()
            }
        }
    }

    @Composable
    override fun CreateComposeView() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        ZenteDexScreen(state = state, onPushEvent = viewModel::onEvent)
    }
}
