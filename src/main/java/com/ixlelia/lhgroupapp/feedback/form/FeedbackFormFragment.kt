/*
 * Hosts the feedback form screen and binds the injected UI component with this fragment as its
 * view. The view then calls back into the navigation, file chooser and settings methods here. A
 * back press with unsaved input opens a persist dialog, and the user's choice comes back as
 * effects that onBoundView collects and turns into saving a draft or discarding the input. The
 * attached screenshot URI is kept across recreation: it is saved under KEY_URI and handed back to
 * the UI component when the view state is restored.
 */
package com.ixlelia.lhgroupapp.feedback.form

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidutil.FileChooserHelper
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ext.getParcelableCompat
import com.ixlelia.lhgroupapp.feedback.R
import com.ixlelia.lhgroupapp.feedback.databinding.FragmentFeedbackFormBinding
import app.destination2.NavigationEvent
import app.destination2.NavigationTarget
import feedback2.FeedbackEffect
import feedback2.FeedbackViewModel
import feedback2.PersistFeedbackDialogFragment
import feedbackform.BaseFeedbackFragment
import app.feedback5.FeedbackFormFragmentArgs
import app.feedback5.FeedbackFormUiComponent
import app.feedback5.FeedbackFormViewModel
import app.feedback5.FeedbackView
import ui.fragment.addBackPressedCallback
import ui.fragment.navigateFromOrigin
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation7.AppNavigator
import app.staticpages.StaticPagesBase
import tracking.FeedbackClickEvent
import tracking.FeedbackViewEvent
import tracking.TrackingManager
import app.ui.viewBinding

class FeedbackFormFragment : BaseFeedbackFragment(), FeedbackView {

    @Inject
    lateinit var uiComponent: FeedbackFormUiComponent

    @Inject
    lateinit var resourceProvider: StaticPagesBase

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var trackingManager: TrackingManager

    override val layoutId = R.layout.fragment_feedback_form
    override val viewModel: FeedbackFormViewModel by viewModels()
    /**
     * The effects of this view model carry the persist dialog's result, which onBoundView
     * collects.
     */
    private val dialogViewModel: FeedbackViewModel by viewModels()
    override val binding: FragmentFeedbackFormBinding by viewBinding(FragmentFeedbackFormBinding::bind)

    /**
     * Supplies the entry parameter that is forwarded unchanged to the success screen.
     */
    val args: FeedbackFormFragmentArgs by navArgs()

    override fun onResume() {
        uiComponent.onScreenshotCleared()
        super.onResume()
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        uiComponent.bind(this)
        // Registered with the view lifecycle owner, so the callback is removed together with the
        // view.
        addBackPressedCallback(viewLifecycleOwner, ::onBackPressed)

        // Reacts to the choice made in the persist feedback dialog
        viewLifecycleOwner.lifecycleScope.launch {
            dialogViewModel.effects.collect { effect ->
                when (effect) {
                    FeedbackEffect.PersistFeedback -> {
                        trackingManager.trackEvent(FeedbackClickEvent.PERSIST_FEEDBACK)
                        uiComponent.saveDraft()
                    }

                    FeedbackEffect.DiscardFeedback -> viewModel.discardNonCompletedFeedback()
                    // Dismissing the dialog leaves the form and its input as they are.
                    FeedbackEffect.DismissDialog -> Unit
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The URI is saved after super, so a recreated fragment can show the same screenshot
        // again.
        outState.putParcelable(KEY_URI, viewModel.getImageUri())
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // On first creation the bundle is null, and nothing is restored.
        savedInstanceState?.getParcelableCompat(KEY_URI, Uri::class.java)?.let {
            uiComponent.onScreenshotPicked(it)
        }
    }

    override fun onBackPressed() {
        // With unsaved input the user is asked before leaving. Without it, the screen closes
        // straight away.
        if (uiComponent.hasUnsavedInput()) {
            showExitDialog()
        } else {
            closeScreen()
        }
    }

    private fun showExitDialog() {
        PersistFeedbackDialogFragment().show(
            childFragmentManager,
            PersistFeedbackDialogFragment::class.simpleName
        )
        // Tracked each time the dialog is shown, even if the user then dismisses it.
        trackingManager.trackEvent(FeedbackViewEvent.PERSISTENCE_DIALOG_SHOWN)
    }

    override fun openFileChooser() {
        val intent = FileChooserHelper.createIntent()
        // If no app can handle the chooser intent, nothing happens.
        if (FileChooserHelper.canHandle(context, intent)) {
            startActivityForResult(intent, IMAGE_PICK_CODE)
        }
    }

    override fun openAppSettings() {
        navigator.navigate(NavigationEvent.AppSettings)
    }

    override fun navigateToSuccess() {
        // Navigates from the form destination to the success screen with the entry parameter the
        // form was opened with.
        navigateFromOrigin(
            R.id.feedbackFormFragment,
            FeedbackFormArgs.create(args.feedbackEntryParameter)
        )
    }

    override fun openFaq() {
        navigator.navigate(NavigationTarget.Faq)
    }

    override fun openSupportPage() {
        navigator.navigate(NavigationTarget.SupportPage)
    }

    override fun closeScreen() {
        navigator.navigateBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful pick with a non-null intent and a non-null URI attaches a screenshot.
        // Cancelled picks and other request codes are ignored.
        if (requestCode == IMAGE_PICK_CODE && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let { imageUri ->
                uiComponent.onScreenshotAttached(imageUri)
            }
        }
    }

    companion object {
        private const val KEY_URI = "BUNDLE_KEY_URI"
        private const val IMAGE_PICK_CODE = 1
    }
}
