/*
 * Hosts the OneId login screen. Once the screen is created, it binds itself to the injected
 * ProfilePresenter, and it answers view calls with navigation, an error dialog or an activity
 * launch. The ProfileViewModel is built by its assisted factory from the navigation arguments. The
 * view model and the view binding are exposed through the ProfileView getters. Activity results go
 * straight to the presenter's onActivityResult through a launcher registered in onAttach.
 */
package com.ixlelia.lhgroupapp.login.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.auth4.HiltOneIdLoginFragment
import app.auth4.OneIdLoginErrorDialog
import app.auth4.OneIdLoginFragmentArgs
import app.auth4.ProfilePresenter
import app.auth4.ProfileView
import com.ixlelia.lhgroupapp.login.databinding.FragmentOneidProfileBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import app.destination2.NavigationEvent
import app.navigation7.AppNavigator
import app.resource.LayoutIds
import app.ui.viewBinding

@AndroidEntryPoint
class OneIdLoginFragment : HiltOneIdLoginFragment(), ProfileView {

    @Inject
    internal lateinit var uiComponent: ProfilePresenter

    @Inject
    lateinit var globalNavigator: AppNavigator

    /**
     * Assigned in onAttach, so calling openIntent before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private val args by navArgs<OneIdLoginFragmentArgs>()

    // The view model is created through its assisted factory with the navigation arguments.
    private val viewModel: ProfileViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ProfileViewModel.Factory> {
                it.create(args)
            }
        },
    )

    override val layoutResId: Int = LayoutIds.oneid_login

    private val binding by viewBinding(FragmentOneidProfileBinding::bind)

    /**
     * Navigates to the profile tab. OneIdLoginPresenter calls showError on its view after a
     * successful login that was launched from that tab.
     */
    override fun showError() {
        globalNavigator.navigate(NavigationEvent.ProfileTab)
    }

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        uiComponent.bindView(this)
    }

    override fun getProfileData(): ProfileViewModel {
        return viewModel
    }

    override fun getProfileModel(): FragmentOneidProfileBinding {
        return binding
    }

    /**
     * Shows OneIdLoginErrorDialog in the child fragment manager. OneIdLoginPresenter calls
     * showLoading for every login error except a user cancel.
     */
    override fun showLoading() {
        OneIdLoginErrorDialog().showDialog(
            childFragmentManager,
        )
    }

    /**
     * Pops back. OneIdLoginPresenter reaches this on a user cancel when login cannot be skipped,
     * or when it can be skipped and the alternate events flag is on.
     */
    override fun hideLoading() {
        globalNavigator.navigateBack()
    }

    override fun showContent() {
        globalNavigator.navigate(NavigationEvent.OneIdGoToProfile(fromRoot = true))
    }

    override fun openIntent(intent: Intent) {
        activityResultLauncher.launch(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered during attach, before the fragment is created, as registerForActivityResult
        // requires. Every result is passed unchanged to uiComponent.onActivityResult.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            uiComponent::onActivityResult,
        )
    }

    override fun onDestroyView() {
        // The presenter is notified before the superclass tears the view down.
        uiComponent.onRetry()
        super.onDestroyView()
    }

    override fun onResume() {
        // Runs on every resume, before the superclass resume.
        uiComponent.onSignOutRequested()
        super.onResume()
    }
}
