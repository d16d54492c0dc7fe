/*
 * Builds the IrregSolutionUiModel for a disrupted bound by resolving its scenario and choosing a
 * layout. The options layouts have a title and subtitle rows that mix text with a call-to-action
 * button. The rebooked layout has a check-in card and an optional countdown footer. Buttons and
 * text rows come from IrregButtonFactory and the countdown from CheckInCountdownMapper; EMPTY
 * yields a default model.
 */
package app.irregular.solution

import androidx.annotation.StringRes
import app.booking3.Bound
import app.booking3.FlightBooking
import app.booking3.IrregularBookingsData
import app.irregular.model.ActionStyle
import app.irregular.model.ActionType
import app.irregular.model.BookingsCard
import app.irregular.model.CardModel
import app.irregular.model.SpaceSize
import app.irregular.model.IrregButtonAction
import app.irregular.model.SpaceModel
import app.irregular.solution.CountDownText.CheckInDate
import app.irregular.solution.CountDownText.CheckInPassed
import app.irregular.solution.CountDownText.CountdownPeriod
import app.irregular.ui.IrregSolutionUiModel
import app.locale2.StringResources
import app.resources3.ResourceIds
import helpcenter.HelpCenterContent

/**
 * Creates the irregularity solution section
 */
class IrregSolutionSectionFactory(
    private val stringProvider: StringResources,
    private val irregSolutionSectionScenarioMapper: IrregScenarioResolver,
    private val irregChatAssistantHelper: HelpCenterContent,
    private val helper: IrregButtonFactory,
    private val countDownTextFactory: CheckInCountdownMapper,
) {

    /**
     * available is false whenever a countdown footer is shown, because createRebookedSection
     * passes countdownText == null.
     */
    private fun createCheckInButton(targetBoundId: String, available: Boolean) =
        BookingsCard(
            buttonText = stringProvider.getFormatted(ResourceIds.checkInButton),
            style = ActionStyle.PRIMARY,
            actionType = ActionType.CHECK_IN,
            action = IrregButtonAction.CheckIn(targetBoundId), available = available,
        )

    private fun createFirstOptionSection(@StringRes firstOptionText: Int, mainCtaButton: BookingsCard) =
        createOptionsSection(stringProvider.getFormatted(firstOptionText), mainCtaButton)

    /**
     * Fixed four-row layout: the option text, the passed call-to-action, a bullet row, then the
     * train-travel button. spaceAfter is explicitly null, so no spacer is added after buttons.
     */
    private fun createOptionsSection(firstOptionText: String, mainCtaButton: BookingsCard) =
        IrregSolutionUiModel(
            header = helper.createTitleText(ResourceIds.solutionTitle),
            subtitles = listOf(
                helper.createTextItem(firstOptionText),
                mainCtaButton,
                helper.createBulletText(ResourceIds.bulletItem),
                helper.createTrainTravelButton(),
            ),
            spaceAfter = null,
        )

    /**
     * The check-in button is available only when no countdown exists. That happens when there is
     * no first rebooked flight or the phase is not BEFORE_FLIGHT; otherwise the countdown text
     * becomes the footer.
     */
    private fun createRebookedSection(targetBoundId: String, rebookedFlights: List<FlightBooking>): IrregSolutionUiModel {
        val countdownText = createCountdownText(rebookedFlights)
        return IrregSolutionUiModel(
            cards = listOf(createCheckInButton(targetBoundId = targetBoundId, available = countdownText == null)),
            spaceAfter = SpaceModel(SpaceSize.MEDIUM),
            footer = countdownText,
        )
    }

    fun buildSection(bound: Bound, bookingsData: IrregularBookingsData): IrregSolutionUiModel {
        val scenario = irregSolutionSectionScenarioMapper.resolveState(bound)
        // Falls back to the bound's own journeyId when there is no rebooked bound id; for example,
        // a null rebookedBoundId with journeyId J gives J.
        val targetBoundId = bookingsData.rebookedBoundId ?: bound.journeyId
        return when (scenario) {
            // All three rebooked scenarios with self-service or no flags share this same check-in
            // layout.
            IrregScenario.REBOOKED_NO_FLAGS -> createRebookedSection(targetBoundId, bookingsData.rebookedBookings)
            // Uses the original bound's journeyId for its button, not targetBoundId.
            IrregScenario.NON_REBOOKED_NO_FLAGS -> IrregSolutionUiModel(
                header = helper.createTitleText(ResourceIds.solutionTitle),
                subtitles = listOf(
                    helper.createTextItem(irregChatAssistantHelper.actionLabel()),
                    helper.createTargetButton(bound.journeyId),
                ),
            )
            IrregScenario.NON_REBOOKED_SELF_SERVICE_FLAG -> IrregSolutionUiModel(
                header = helper.createTitleText(ResourceIds.solutionTitle),
                subtitles = listOf(
                    helper.createBulletText(ResourceIds.nonRebookedBothFlags),
                    helper.createTargetButton(targetBoundId, ActionStyle.PRIMARY),
                ),
            )
            IrregScenario.NON_REBOOKED_BOTH_FLAGS -> createFirstOptionSection(
                ResourceIds.nonRebookedBothFlags,
                mainCtaButton = helper.createTargetButton(targetBoundId, ActionStyle.PRIMARY),
            )
            IrregScenario.REBOOKED_SELF_SERVICE_FLAG -> createRebookedSection(targetBoundId, bookingsData.rebookedBookings)
            IrregScenario.REBOOKED_BOTH_FLAGS -> createRebookedSection(targetBoundId, bookingsData.rebookedBookings)
            // Reached by rebooked and non-rebooked bounds that have only good-for-train. It uses
            // the help-center title as the option text and targets the original bound.
            IrregScenario.GOOD_FOR_TRAIN -> createOptionsSection(
                irregChatAssistantHelper.title(),
                mainCtaButton = helper.createTargetButton(bound.journeyId),
            )
            IrregScenario.EMPTY -> IrregSolutionUiModel()
        }
    }

    /**
     * Get countdown text relative to check-in start time for rebooked bound
     */
    fun createCountdownText(rebookedFlights: List<FlightBooking>): CardModel? =
        when (val countDown = countDownTextFactory.resolve(rebookedFlights)) {
            is CountdownPeriod -> stringProvider.getFormatted(ResourceIds.countdownPeriodText, countDown.value)
            is CheckInPassed -> stringProvider.getFormatted(ResourceIds.checkInPassedText, countDown.value)
            is CheckInDate -> stringProvider.getFormatted(ResourceIds.checkInDateText, countDown.value)
            // Each countdown kind fills its own string resource with its value. A null countdown
            // gives no footer, and any text becomes a body row.
            null -> null
        }?.let { helper.createTextItem(it) }
}
