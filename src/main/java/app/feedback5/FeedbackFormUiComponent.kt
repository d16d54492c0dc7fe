/*
 * Runs a feedback form screen by connecting its views, Compose content, checkboxes and screenshot
 * preview to a view model and a presenter, both reached through the host. Rating and screenshot go
 * straight into the view model. Comment text goes in only when the field loses focus. Checkbox
 * state is read from the views whenever a Feedback is built. buildFeedback assembles the form as a
 * Feedback that is either sent (readyToSend true) or saved as a draft (false). A stored draft
 * comes back through getFeedbackState into restoreFeedback, which refills the rating, screenshot,
 * comment and checkboxes, while view-model events reach the presenter through StateObserver.
 */
package app.feedback5

import accessibility2.visibleFocusBorder
import android.net.Uri
import android.text.SpannableStringBuilder
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import app.banner4.BannerUiComponent
import app.datetime.CurrentDateTime
import app.event.PublishEvent
import app.lifecycle.livedata.asNonNullLiveData
import app.resource.DimenIds
import app.resources3.ResourceIds
import app.richtext2.HtmlTextBinder
import app.textarea.theme.TextArea
import app.ui.binding.rootString
import app.ui.component.PluginHost
import app.ui.entry.observeAsUiState
import app.ui.extensions.addComposeViewWithScrollingPolicy
import app.ui.extensions.copyToClipboard
import app.ui.extensions.installInsetsListener
import app.ui.extensions.show
import app.ui.extensions.showIf
import com.ixlelia.lhgroupapp.feedback.databinding.FragmentFeedbackFormBinding
import databinding.ToolbarBinding
import com.ixlelia.lhgroupapp.domain.entity.feedback.FeedbackOptionalParameters
import logging.ErrorLog
import app.feedback.model.Feedback
import app.feedback.model.FeedbackItem
import privacy.maskSensitiveContent
import privacy.maskSensitiveView
import rating2.StarRating
import text.SpannableFormatter
import designsystem.GroupAppTheme
import toolbar.ToolbarBinder
import toolbar.ToolbarConfig
import types.FeedbackCategory
import app.feedback.source.FeedbackSource
import java.util.UUID

/**
 * The presenter gets a reference to this component in onInitialized and is the target of links,
 * attach clicks, screenshot callbacks and view-model events.
 */
class FeedbackFormUiComponent(
    val uiController: FeedbackPresenter,
    private val bannerUiComponent: BannerUiComponent,
    private val toolbarConfigurator: ToolbarBinder,
    private val textWithLinkUiComponent: HtmlTextBinder,
    private val currentDateTimeProvider: CurrentDateTime
) : PluginHost<FeedbackView>() {

    /**
     * Both properties read through host, so they can be used only after setHost has run in bind.
     */
    val binding: FragmentFeedbackFormBinding
        get() = host.binding

    val viewModel: FeedbackFormViewModel
        get() = host.viewModel

    private fun restoreFeedback(feedback: Feedback) {
        // A null rating leaves the current rating as it is; otherwise it is converted to Int
        // before it is stored.
        feedback.rating?.toInt()?.let { viewModel.setRating(it) }
        feedback.screenshotUri?.let {
            // Going through loadScreenshot both shows the image and stores the URI in the view
            // model again.
            loadScreenshot(Uri.parse(it))
        }
        viewModel.setText(feedback.comment)
        // Calling setContent again with the saved text changes the remember key in
        // setupCommentField, so the field's state restarts from that text.
        setupCommentField(feedback.comment)
        // Boxes are only checked here, never unchecked, so categories left over from before a
        // restore stay checked.
        checkCategories(feedback.categories)
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Each event is wrapped as non-null and handed to the presenter through StateObserver.
            events.asNonNullLiveData().observeLiveData(StateObserver(uiController))
            banner.observeLiveData {
                // Dismissing the banner clears it in the view model.
                bannerUiComponent.displayBanner(it) {
                    clearBanner()
                }
            }
            loading().observeLiveData(binding.loadingOverlay::showIf)
            getFeedbackState().observeLiveData {
                restoreFeedback(it)
            }
        }
    }

    /**
     * A box is checked only when a stored string equals one of these six literals; any other value
     * maps to null and is skipped. Stored values come from FeedbackCategory.toString in
     * buildFeedback, and the literals pair with the same boxes as in getSelectedCategories.
     */
    private fun checkCategories(categories: List<String>) {
        categories.forEach {
            when (it) {
                "CHECK_IN_BOARDING_PASS" -> binding.checkBoxFirst
                "FLIGHT_SEARCH_BOOKING" -> binding.checkBoxSecond
                "FLIGHT_STATUS" -> binding.checkBoxThird
                "GENERAL_SUGGESTION_APP" -> binding.checkBoxFourth
                "LANGUAGE" -> binding.checkBoxFifth
                "MANAGE_MY_BOOKING" -> binding.checkBoxSixth
                else -> null
            }?.isChecked = true
        }
    }

    private fun setupWontBeAnsweredLink() {
        textWithLinkUiComponent.bind(binding.textViewFeedbackWontBeAnswered,
            ResourceIds.feedback_wont_be_answered,
            uiController::handleServiceLink)
    }

    private fun setupScreenshotDescription() {
        textWithLinkUiComponent.bind(binding.textViewScreenshotDescription,
            ResourceIds.screenshot_description,
            uiController::handleServiceLink)
    }

    private fun setupButtons() {
        binding.titleText.setOnClickListener { uiController.onAttachClicked() }
        binding.composeTop.setContent {
            GroupAppTheme {
                // Send builds the form with readyToSend true, while saveDraft uses false.
                FeedbackFormComposable(onSendButtonClick = { viewModel.sendFeedback(buildFeedback(true)) })
            }
        }
        binding.composeBottom.setContent {
            GroupAppTheme {
                // The rating is observed as Compose state, so the stars redraw whenever the view
                // model changes it.
                val rating by viewModel.rating.observeAsUiState()
                StarRating(rating = rating,
                    onValueChange = viewModel::setRating)
            }
        }
    }

    private fun setupCommentField(text: String = "") {
        binding.composeMiddle.setContent {
            GroupAppTheme {
                // For example, when a draft with comment "Hi" is restored, the key changes from ""
                // to "Hi" and value resets to TextFieldValue("Hi").
                var value by remember(text) { mutableStateOf(TextFieldValue(text)) }
                TextArea("",
                    modifier = Modifier.maskSensitiveContent().padding(
                        horizontal = dimensionResource(DimenIds.comment_padding_horizontal),
                        vertical = dimensionResource(DimenIds.comment_padding_vertical)
                    ).visibleFocusBorder(),
                    value = value,
                    onValueChange = { value = it },
                    onFocusLost = {
                        SpannableStringBuilder(value.text).apply {
                            // Typing alone never updates viewModel.text; the formatted text is
                            // pushed only on focus loss, so buildFeedback and hasUnsavedInput see
                            // the last value that was committed this way.
                            SpannableFormatter.format(this)
                            viewModel.setText(this.toString())
                        }
                    })
            }
        }
    }

    private fun setupToolbar() {
        // The back action of the toolbar is sent to the host's onBackPressed.
        toolbarConfigurator.bind(binding.componentCollapsingToolbar, ToolbarConfig(
            false,
            true,
            title = binding.rootString(ResourceIds.toolbar_title),
            onBackClick = { host.onBackPressed() }))
    }

    fun onScreenshotPicked(uri: Uri) {
        uiController.onDocumentPicked(uri)
    }

    fun onScreenshotAttached(it: Uri) = uiController.onImageShared(it)

    /**
     * Clearing a screenshot only reports a screen view to the presenter and leaves the view
     * model's image as it is.
     */
    fun onScreenshotCleared() = uiController.trackScreenView()

    fun saveDraft() {
        viewModel.saveFeedback(buildFeedback(false))
    }

    private fun getSelectedCategories(): List<FeedbackCategory> {
        val items = with(binding) {
            mapOf(
                FeedbackCategory.FLIGHT_SEARCH_BOOKING to checkBoxSecond.isChecked,
                FeedbackCategory.CHECK_IN_BOARDING_PASS to checkBoxFirst.isChecked,
                FeedbackCategory.FLIGHT_STATUS to checkBoxThird.isChecked,
                FeedbackCategory.MANAGE_MY_BOOKING to checkBoxSixth.isChecked,
                FeedbackCategory.LANGUAGE to checkBoxFifth.isChecked,
                FeedbackCategory.GENERAL_SUGGESTION_APP to checkBoxFourth.isChecked
            )
        }
        // Returns the checked categories in the map's insertion order. For example, if the second
        // and fifth boxes are checked, it returns [FLIGHT_SEARCH_BOOKING, LANGUAGE].
        return items.filterValues { it }.map { it.key }
    }

    /**
     * A restored draft keeps its id across saves and sends; without one, each call creates a new
     * random UUID. The subject is always empty, and a null comment becomes "".
     */
    private fun buildFeedback(readyToSend: Boolean) = Feedback(
        id = viewModel.getFeedbackState().value?.id ?: UUID.randomUUID().toString(),
        createdAt = currentDateTimeProvider.now,
        source = FeedbackSource.FEEDBACK_APP.value,
        subject = "",
        comment = viewModel.text.value ?: "",
        rating = viewModel.rating.value,
        categories = getSelectedCategories().map { it.toString() },
        screenshotUri = viewModel.getImageUri()?.toString(),
        optionalParameters = viewModel.getOptionalParameters().toParameterEntries(),
        readyToSend = readyToSend
    )

    /**
     * A null parameters object or a null map both give an empty list.
     */
    private fun FeedbackOptionalParameters?.toParameterEntries() =
        this?.parameters?.map { (key, value) ->
            FeedbackItem.Parameter(key, value)
        } ?: emptyList()

    /**
     * Exceptions from the view calls or from setImageUri are caught, reported to ErrorLog and
     * returned as a failed Result. The URI is stored only after both view calls succeed.
     */
    fun loadScreenshot(imgUri: Uri?): Result<Unit> = runCatching {
        binding.imageViewScreenshot.setImageURI(imgUri)
        binding.imageViewScreenshot.maskSensitiveView()
        viewModel.setImageUri(imgUri)
    }.onFailure { ErrorLog.report(it) }

    fun showDefaultHint() = binding.titleText.setText(binding.rootString(ResourceIds.feedback_hint))

    fun showAlternateHint() = binding.titleText.setText(binding.rootString(ResourceIds.feedback_hint_alt))

    fun showDebugParameters(debugParameters: String) {
        // The view is made visible before its text is set, and a tap on it calls copyToClipboard
        // on that view.
        binding.textViewRefXDebugParameters.show()
        binding.textViewRefXDebugParameters.text = debugParameters
        val debugParametersView = binding.textViewRefXDebugParameters
        debugParametersView.setOnClickListener { debugParametersView.copyToClipboard("Copied") }
    }

    private fun hideKeyboard() {
        // Only an insets listener is installed on the form container here.
        binding.feedbackFormContainer.installInsetsListener()
    }

    override fun onInitialized() {
        uiController.attachUiComponent(this)
    }

    /**
     * Returns false only when the rating is 0, no box is checked, the committed text is null or
     * empty, and there is no image.
     */
    fun hasUnsavedInput() = !(viewModel.rating.value == 0 &&
            getSelectedCategories().isEmpty() &&
            viewModel.text.value.isNullOrEmpty() &&
            !viewModel.hasImage())

    /**
     * setHost must run first, because binding and viewModel are read through host.
     * observeViewModel also has to run before fetchNonCompletedFeedbackIfExist, so a stored draft
     * reaches restoreFeedback.
     */
    fun bind(host: FeedbackView) {
        setHost(host)
        setupToolbar()
        // The banner's Compose view is added to the app bar, and displayBanner in observeViewModel
        // fills it.
        host.binding.appBar.addComposeViewWithScrollingPolicy(bannerUiComponent)
        setupButtons()
        setupCommentField()
        setupWontBeAnsweredLink()
        observeViewModel()
        setupScreenshotDescription()
        viewModel.fetchNonCompletedFeedbackIfExist()
        hideKeyboard()
    }

    private class StateObserver(private val presenter: FeedbackPresenter) : (PublishEvent<FeedbackImageState>) -> Unit {
        override fun invoke(it: PublishEvent<FeedbackImageState>) {
            // The presenter is called only when getContentIfNotHandled returns content; a null
            // result is ignored.
            it.getContentIfNotHandled()?.let(presenter::handleEvent)
        }
    }
}
