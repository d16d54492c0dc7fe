/*
 * Chooses the scenario screen content for a bound. The injected classifier decides whether the
 * bound has a booking issue. With no issue the model is empty; otherwise it gets a header card, a
 * small spacer, and FAQ and passenger rights items. All of their texts are resolved through the
 * string provider.
 */
package app.scenario

import app.booking.anomaly.BookingIssue
import app.booking.anomaly.BookingIssueClassifier
import app.booking3.Bound
import app.locale2.StringResources
import app.resource.StringIds
import app.resources3.ResourceIds
import app.irregular.model.CardModel
import app.irregular.model.IrregButtonAction
import app.irregular.model.ActionType
import app.irregular.model.SpaceModel
import app.irregular.model.SpaceSize
import app.scenario.items.ScenarioItem
import app.scenario.ui.ScenarioUiModel

class ScenarioUiModelFactory(private val stringProvider: StringResources, private val irregScenarioMapper: BookingIssueClassifier) {

	private fun faqItem() = ScenarioItem(
		stringProvider.getFormatted(ResourceIds.faqLabel),
		ActionType.FAQ,
		action = IrregButtonAction.None
	)

	private fun passengerRightsItem() = ScenarioItem(
		stringProvider.getFormatted(ResourceIds.passengerRightsLabel),
		ActionType.PASSENGER_RIGHTS,
		action = IrregButtonAction.None
	)

	private fun headerItem() = CardModel(
		stringProvider.getFormatted(ResourceIds.scenarioHeaderText),
		StringIds.scenarioHeader,
		true
	)

	private fun fullUiModel() = ScenarioUiModel(headerItem(), SpaceModel(SpaceSize.SMALL),
			listOf(
				faqItem(),
				passengerRightsItem()
			))

	/**
	 * Null card and space become absent items once ScenarioItemsMapper applies listOfNotNull, so
	 * this model renders as an empty list.
	 */
	private fun emptyUiModel() = ScenarioUiModel(null, null, listOf())

	fun createUiModel(bound: Bound): ScenarioUiModel {
		val issue = irregScenarioMapper.classify(bound)
		// Every issue other than NONE gets the same full model. A new issue value therefore needs
		// no change here unless it should show different content.
		return when (issue) {
			BookingIssue.NONE -> emptyUiModel()
			else -> fullUiModel()
		}
	}
}
