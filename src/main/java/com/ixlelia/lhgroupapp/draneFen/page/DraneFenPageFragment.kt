/*
 * The page kind comes from the fragment's arguments and goes to the view model through a creation
 * callback when the view model is first made. The Compose view collects the view model's state
 * with the lifecycle and draws it in one scrolling, padded column. Each component's action is
 * wrapped in OnDraneFenAction2 and sent back to the view model.
 */
package com.ixlelia.lhgroupapp.draneFen.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.award.upgrade.PageKind
import app.midenex.renderer.RendererCompositeItem
import app.resource.ComposeFragment
import dagger.hilt.android.lifecycle.withCreationCallback

/**
 * A server-driven page of the app's own kind (the navigation argument "pageKind", a [PageKind]
 * name): loading, its error texts, or the loaded page with its title and components; a component's
 * action goes to the view model.
 */
class DraneFenPageFragment : ComposeFragment() {

    private val viewModel: DraneFenPageViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<DraneFenPageViewModel.DraneFenPageViewModelFactory> {
                // valueOf throws IllegalArgumentException for a name that is not a PageKind, and
                // the !! fails when the "pageKind" argument is missing.
                it.create(DraneFenPageArguments.InternalPage(PageKind.valueOf(requireArguments().getString("pageKind")!!)))
            }
        }
    )

    @Composable
    override fun CreateComposeView() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            when (val page = state) {
                // While loading, nothing is drawn in the column.
                MideNexPageState.Loading -> Unit
                is MideNexPageState.Error -> {
                    Text(text = stringResource(page.errorUiModel.title))
                    Text(text = stringResource(page.errorUiModel.message))
                }
                is MideNexPageState.ContentLoaded -> {
                    // A page without a title shows an empty text.
                    Text(text = page.state.title.orEmpty())
                    page.state.items.forEach { item ->
                        RendererCompositeItem(item) { viewModel.sendUiEvent(MideNexPageEvent.OnDraneFenAction2(it)) }
                    }
                }
            }
        }
    }
}
