/*
 * Builds the view model for one bound and renders its state; the fragment keeps nothing else.
 */
package com.ixlelia.lhgroupapp.profile.jalbelix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.profile.packinglist.JalbeLixFragmentArgs
import app.profile.packinglist.JalbeLixFragmentBase
import dagger.hilt.android.lifecycle.withCreationCallback
import jalbelix.JalbeLixScreen

/**
 * The AI packing list of a bound (the navigation argument "boundId", [JalbeLixFragmentArgs]): its
 * server-driven page as [JalbeLixScreen] shows it.
 */
class JalbeLixFragment : JalbeLixFragmentBase() {

    private val viewModel: JalbeLixViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<JalbeLixViewModel.Factory> {
                // The bound id is read from the fragment's arguments when the view model is first
                // created; requireArguments throws if there are none.
                it.create(JalbeLixFragmentArgs.fromBundle(requireArguments()).boundId)
            }
        }
    )

    @Composable
    override fun CreateComposeView() {
        // Collection follows the lifecycle and stops while the fragment is below STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()
        JalbeLixScreen(state)
    }
}
