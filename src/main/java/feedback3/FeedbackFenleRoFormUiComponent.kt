/*
 * Drives a flight feedback form that shows one flight at a time and rebuilds itself whenever the
 * view model emits a new flight map. bind sets the host first and then wires the toolbar, banner
 * and observers. Each feedbackState emission picks the current flight, redraws the Compose slots
 * and loads any stored feedback, which restoreFeedback writes back into ratings and comment.
 * Ratings reach the view model through per-question callbacks, and the comment reaches the
 * controller only when the text area loses focus. submitFeedback packs ratings, comment and flight
 * fields into a Feedback kept on the view model, and the confirm dialog hands off sending to the
 * controller.
 */
package feedback3

import android.text.SpannableStringBuilder
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import app.lifecycle.livedata.asNonNullLiveData
import app.feedback.FeedbackFlightData
import app.feedback.model.Feedback
import app.feedback.model.FeedbackItem
import app.feedback.model.FeedbackItemType
import app.feedback.source.FeedbackSource
import app.feedback.source.FlightFeedbackId
import app.feedback5.FeedbackTrackingDecorator
import app.banner4.BannerUiComponent
import app.datetime.CurrentDateTime
import app.resource.DimenIds
import app.resources3.ResourceIds
import app.tracking5.TrackingManager
import app.ui.component.PluginHost
import app.ui.dialog.MediumCutTextDialog
import app.ui.entry.observeAsUiState
import app.ui.extensions.addComposeViewWithScrollingPolicy
import app.ui.extensions.showIf
import app.ui.modifier.semanticsGroup
import app.feedback.ui.FenleRoFeedbackRoutingIndicator
import app.feedback.ui.Questions
import app.locale2.StringResources
import app.richtext2.HtmlTextBinder
import text.SpannableFormatter
import app.textarea.theme.TextArea
import designsystem.GroupAppTheme as Material3MainTheme
import feedback.routing.RoutingIndicatorFactory
import feedback4.FenleRoFeedbackNext
import toolbar.ToolbarBinder
import toolbar.ToolbarConfig
import banner.BannerUiModel
import com.ixlelia.lhgroupapp.feedback.databinding.FragmentFeedbackFenleRoFormBinding

/**
 * binding, viewModel and lifecycleOwner are all read through host, so none of the private setup
 * methods may run before bind has called setHost.
 */
class FeedbackFenleRoFormUiComponent(
    protected open val uiController: FeedbackFenleRoFormPresenter,
    private val bannerUiComponent: BannerUiComponent,
    private val toolbarConfigurator: ToolbarBinder,
    private val currentDateTimeProvider: CurrentDateTime,
    private val trackingManager: TrackingManager,
    private val stringProvider: StringResources,
    private val textWithLinkUiComponent: HtmlTextBinder,
    private val feedbackPageParameterCreator: FeedbackTrackingDecorator,
    private val routingIndicatorUiModelMapper: RoutingIndicatorFactory
) : PluginHost<FeedbackFenleRoRouter>() {

    /**
     * Resolved through host on every access, so it always reflects the currently bound host.
     */
    val binding: FragmentFeedbackFenleRoFormBinding
        get() = host.binding
    val viewModel: FeedbackFenleRoFormViewModel
        get() = host.viewModel
    /**
     * Resolved text of the free-text question, set in prepareFormWithPrefilledData and shown in
     * textThird.
     */
    private var questionContent: String = ""

    // Only questions that have a translated text are added to the form.
    private fun initSliderQuestions() {
        (1 until 7).forEach { questionNumber ->
            val questionKey = "feedback_fenleRoForm_sliderQuestion$questionNumber"
            // The range 1 until 7 gives keys ending in 1 to 6.
            val questionString = stringProvider.getStringByName(
                questionKey
            )
            // A lookup that returns the key itself counts as untranslated, so if sliderQuestion6
            // resolves to "feedback_fenleRoForm_sliderQuestion6" that question is skipped.
            if (!questionString.isNullOrBlank() && questionString != questionKey)
                // Registers the question in questionRatings with a starting rating of 0, which is
                // what Questions later renders.
                viewModel.updateQuestionRating(questionKey, 0)
        }
        // Composed after the loop so the first render already holds every registered question.
        setupStarRating()
    }

    /**
     * Reads back the parameter list built by submitFeedback, matching slider keys by prefix and
     * the comment by exact key.
     */
    private fun restoreFeedback(feedback: Feedback) {
            feedback.optionalParameters.forEach {
                // "not rated" is what submitFeedback writes for an unanswered question, so those
                // are skipped; any other non-numeric value would make toInt throw
                // NumberFormatException.
                if (it.key.startsWith("feedback_fenleRoForm_sliderQuestion") && it.value != "null" && it.value != "not rated") {
                    viewModel.changeQuestionRating(it.key, it.value.toInt())
                }
                if (it.key == "feedback_fenleRoForm_questionContent") {
                    // Recomposes the footer with the stored text; remember is keyed on
                    // initialText, so the field resets to this value.
                    setupCommentField(it.value)
                }
            }
        // Sets the side slot's content again so the restored ratings are drawn.
        setupStarRating()
    }

    private fun observeViewModel() {
        viewModel.sendResult.asNonNullLiveData().observe(host.lifecycleOwner) {
            // getContentIfNotHandled returns null once the event has been consumed, so
            // onFeedbackSent runs at most once per send result.
            if (it.getContentIfNotHandled() != null) { uiController.onFeedbackSent()
            }
        }

        // Each flight progress value is shown as a banner whose action ends the loading state.
        viewModel.flightProgress.observeLiveData(::onBannerEvent)

        // The loading overlay's visibility follows isLoading.
        viewModel.isLoading.observeLiveData(binding.headerInclude.loadingOverlay::showIf)
    }

    private fun onBannerEvent(banner: BannerUiModel) {
        bannerUiComponent.displayBanner(
            uiModel = banner,
        ) {
            onBannerAction()
        }
    }

    private fun onBannerAction() {
        viewModel.hideLoading()
    }

    /**
     * Returns a callback bound to one question key, so Questions can report a rating without
     * knowing the key.
     */
    private fun onSelectRatingChanged(questionKey: String): (Int) -> Unit {
        return { selectRating(questionKey, it)
        }
    }

    /**
     * Every rating change, whatever the question, goes through here into the view model.
     */
    private fun selectRating(questionKey: String, rating: Int) {
        viewModel.changeQuestionRating(questionKey, rating)
    }

    /**
     * Runs on every feedbackState emission, so the whole form is rebuilt for whichever flight
     * currentIndex points at.
     */
    private fun prepareFormWithPrefilledData(uiModel: Map<FlightFeedbackId, FeedbackFlightData>) {
        viewModel.feedbackItems = uiModel
        // Picks the entry at currentIndex in the map's iteration order; with three flights and
        // currentIndex 1 this is the second key, and an index past the end throws
        // IndexOutOfBoundsException.
        viewModel.flightFeedbackId = viewModel.feedbackItems.toList()[viewModel.currentIndex].first
        questionContent = stringProvider.getStringByName("feedback_fenleRoForm_questionContent")
        binding.textThird.setText(questionContent)
        // These four depend on flightFeedbackId and the first/last flight checks, so they come
        // after the id is set.
        updateFormVisibility()
        setupRoutingIndicator()
        setupNextButton()
        setupLinkText()
        // The observer is registered before retrieveFeedbacksById, so the loaded feedback reaches
        // restoreFeedback. The one an earlier emission registered is removed first, so one observer stays.
        viewModel.feedbackLiveData.removeObservers(host.lifecycleOwner)
        viewModel.feedbackLiveData.observe(host.lifecycleOwner) { restoreFeedback(it) }
        viewModel.retrieveFeedbacksById()
    }

    private fun submitForm() {
        // Tracking is recorded before the controller takes over sending.
        trackingManager.trackFeedbackAcceptEmpty(viewModel.flightCounterText)
        uiController.proceedSendFeedbackFenleRo()
    }

    /**
     * Edits live only in Compose state; the controller sees the comment only after focus is lost,
     * formatted through SpannableFormatter.
     */
    private fun setupCommentField(initialText: String = "") {
        binding.composeFooter.setContent {
            Material3MainTheme {
                var txt by remember(initialText) {
                    mutableStateOf(
                        TextFieldValue(initialText)
                    )
                }
                TextArea(
                    label = "",
                    modifier = Modifier
                        .semanticsGroup()
                        .padding(
                            horizontal = dimensionResource(DimenIds.dimenUpperE),
                            vertical = dimensionResource(DimenIds.dimenUpperF),
                        ),
                    value = txt,
                    onValueChange = { txt = it },
                    onFocusLost = {
                        val value = SpannableStringBuilder(
                            txt.text
                        )
                        SpannableFormatter.format(value)
                        uiController.updateComment(value.toString())
                    },
                )
            }
        }
    }

    /**
     * Gives the footer an empty field until restoreFeedback supplies stored text.
     */
    private fun setupCommentFieldDefault() {
        setupCommentField()
    }


    /**
     * The back action is hidden on the first flight, since there is no earlier flight to return
     * to.
     */
    private fun setupNextButton() {
        binding.composeTop.setContent {
            Material3MainTheme {
                FenleRoFeedbackNext(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(DimenIds.dimenUpperE))
                        .padding(
                            top = dimensionResource(DimenIds.dimenUpperF),
                            bottom = dimensionResource(DimenIds.dimenUpperE)
                        ),
                    text = stringProvider.getFormatted(viewModel.submitButtonTextRes),
                    onClick = {uiController.onSendFeedbackClicked()},
                    showBack = !viewModel.isFirstFlight(),
                    onBackClick = {uiController.onBackPressed()}
                )
            }
        }
    }

    /**
     * Built from the current flight's data, its number and the size of the flight map, so it is
     * redrawn on each feedbackState emission.
     */
    private fun setupRoutingIndicator() {
        binding.composeBottom.setContent {
            Material3MainTheme {
                val data = routingIndicatorUiModelMapper.create(
                    feedback = this.viewModel.currentFeedbackState,
                    currentFlight = this.viewModel.currentFlightNumber,
                    numberOfFLights = this.viewModel.feedbackItems.size,
                )
                FenleRoFeedbackRoutingIndicator(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(DimenIds.dimenUpperE))
                        .padding(top = dimensionResource(DimenIds.dimenUpperE)),
                    uiModel = data,
                )
            }
        }
    }

    /**
     * observeAsUiState recomposes Questions whenever questionRatings changes, and each question
     * receives a callback bound to its own key.
     */
    private fun setupStarRating() {
        binding.composeSide.setContent {
            Material3MainTheme {
                val ratings by viewModel.questionRatings.observeAsUiState()
                Questions(
                    questions = ratings,
                    onSelectRatingChanged = ::onSelectRatingChanged,
                )
            }
        }

    }

    /**
     * Only the last flight gets the link text; for other flights textFourth's visibility is left
     * as the layout defines it.
     */
    private fun setupLinkText() {
        if(viewModel.isLastFlight()) {
            val linkTextView = binding.textFourth
            textWithLinkUiComponent.bind(
                view = linkTextView,
                htmlStringRes = ResourceIds.feedbackLastFlightLinkText,
                onLinkClickedListener = uiController::onLinkClicked
            )
            linkTextView.visibility = View.VISIBLE
        }
    }


    /**
     * The dialog's visibility is driven by recomposing the middle slot with the given flag;
     * dismiss and negative both recompose with false, and confirm submits.
     */
    private fun updateDialog(showDialog: Boolean) {

        binding.composeMiddle.setContent {
            // The submit label is shown highlighted and also fills the message's format argument,
            // so both match the button text.
            val buttonSendFeedback = stringProvider.getFormatted(viewModel.submitButtonTextRes)
            Material3MainTheme {
                MediumCutTextDialog(
                    title = stringProvider.getFormatted(ResourceIds.sendDialogTitle),
                    highlightedText = buttonSendFeedback,
                    message = stringProvider.getFormatted(ResourceIds.sendDialogMessage, buttonSendFeedback),
                    editButton = stringProvider.getFormatted(ResourceIds.buttonEdit),
                    showEditButton = true,
                    continueButton = stringProvider.getFormatted(ResourceIds.buttonContinue),
                    sendButton = stringProvider.getFormatted(ResourceIds.buttonSend),
                    onDismiss = { updateDialog(false) },
                    onConfirm = { submitForm() },
                    onNegative = { updateDialog(false) },
                    showDialog = showDialog
                )
            }
        }
    }

    /**
     * The first flight shows linearSecond and hides textFirst; every later flight shows the
     * reverse.
     */
    private fun updateFormVisibility() {
        if (viewModel.isFirstFlight()) {
            binding.textFirst.visibility = View.GONE
            binding.linearSecond.visibility = View.VISIBLE
        }else{
            binding.textFirst.visibility = View.VISIBLE
            binding.linearSecond.visibility = View.GONE
        }
    }

    /**
     * The toolbar close button goes to uiController.onCloseClicked, unlike the public
     * onCloseClicked below, which calls onDismissed.
     */
    private fun setupToolbar() {
        val config = ToolbarConfig(
            isCollapsible = true,
            title = stringProvider.getFormatted(ResourceIds.feedbackFormTitle),
            showCloseButton = true,
            onCloseClick = { uiController.onCloseClicked() },
        )
        toolbarConfigurator.bind(binding.componentCollapsingToolbar, config)
    }


    fun onCloseClicked() {
        uiController.onDismissed()
    }
    fun showDialog() {
        updateDialog(true)
    }

    /**
     * Registers this component with the controller so it can call showDialog, submitFeedback and
     * onCloseClicked.
     */
    override fun onInitialized() {
        uiController.attachUiComponent(this)
    }


    /**
     * Builds the Feedback from the current state but only stores it on the view model; sending is
     * left to the controller.
     */
    fun submitFeedback() {
        val items = buildList {
            viewModel.questionRatings.value?.forEach {
                val questionKey = it.stringsKey
                // A question rated 4 is stored as "4", which restoreFeedback reads back as 4; a
                // null choice becomes "not rated".
                val ratingStr = it.choosedValue?.toString() ?: "not rated"
                add(FeedbackItem.Parameter(questionKey, ratingStr))
            }
            // A null comment is stored as an empty string, so the comment key is always present.
            val text = viewModel.comment.value ?: ""

            add(FeedbackItem.Parameter("feedback_fenleRoForm_questionContent", text))

            val feedbackFlightData = viewModel.currentFeedbackState
            add(FeedbackItem.Parameter(FeedbackItemType.PNR.key, feedbackFlightData.tripPnr))
            add(FeedbackItem.Parameter(FeedbackItemType.DATE.key, feedbackFlightData.date.toString()))
            add(FeedbackItem.Parameter(FeedbackItemType.FLIGHT_NUMBER.key, feedbackFlightData.flightNumber))
            add(FeedbackItem.Parameter(FeedbackItemType.AIRLINE_NAME.key, feedbackFlightData.airlineName))
            add(FeedbackItem.Parameter(FeedbackItemType.DEPARTURE.key, feedbackFlightData.departureIata))
            add(FeedbackItem.Parameter(FeedbackItemType.ARRIVAL.key, feedbackFlightData.arrivalIata))
            add(FeedbackItem.Parameter(FeedbackItemType.MAM_STATUS.key, feedbackFlightData.membershipStatus.name))
        }

        val source = FeedbackSource.FEEDBACK_AFTER_FLIGHT
        val createdAt = currentDateTimeProvider.now
        val flightFeedbackId = viewModel.flightFeedbackId.toString()
        // For flight "XY123" from "AAA" to "BBB" the subject reads "XY123 AAA-BBB".
        val flightNumberAirportRoute =
            viewModel.currentFeedbackState.flightNumber + " " + viewModel.currentFeedbackState.departureIata + "-" + viewModel.currentFeedbackState.arrivalIata


        // The flight's feedback id names its bound and PNR too.
        val feedback = Feedback(
            id = flightFeedbackId,
            source = source.value,
            subject = flightNumberAirportRoute,
            createdAt = createdAt,
            optionalParameters = items,
        )
        // The tracking decorator's result replaces any feedback an earlier call stored.
        viewModel.feedback = feedbackPageParameterCreator.attachPageTracking(feedback)

    }

    /**
     * setHost must come first because every later step reads binding or viewModel through the
     * host.
     */
    open fun bind(host: FeedbackFenleRoRouter) {
        setHost(host)
        setupToolbar()
        host.binding.appBar.addComposeViewWithScrollingPolicy(bannerUiComponent)
        host.binding.layoutDescription.showIf(viewModel.isFirstFlight())
        observeViewModel()
        // Questions are registered before the feedbackState observer is added, so restored ratings
        // target keys that already exist.
        initSliderQuestions()
        host.viewModel.feedbackState.asNonNullLiveData().observe(host.lifecycleOwner, ::prepareFormWithPrefilledData)
        setupCommentFieldDefault()
        }

    companion object

}
