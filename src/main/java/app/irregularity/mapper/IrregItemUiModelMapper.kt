/*
 * Builds the irregularity screen's state for one disrupted bound. The classifier picks the bound's
 * issue, and each injected mapper or factory fills one section of the screen model from the bound
 * and, for most sections, the irregular bookings data. The title comes from a fixed resource and
 * needs neither the bound nor the data.
 */
package app.irregularity.mapper

import app.booking.anomaly.BookingIssueClassifier
import app.booking3.Bound
import app.booking3.IrregularBookingsData
import app.home.BookingsSectionBuilder
import app.irregular.IrregularUiModelMapper
import app.irregular.mapping.RebookedBoundMapper
import app.irregular.solution.IrregButtonFactory
import app.irregular.solution.IrregSolutionSectionFactory
import app.irregularity.cards.BookingCardsMapper
import app.irregularity.model.IrregularityUiModel
import app.resources3.ResourceIds
import app.scenario.ScenarioUiModelFactory
import irregmodel.IrregScreenUiModel

/** Maps a disrupted bound and its irregular bookings to the irregularity screen's sections, each by its section's mapper. */
class IrregItemUiModelMapper(
    private val irregScenarioMapper: BookingIssueClassifier,
    private val helper: IrregButtonFactory,
    private val affectedMapper: IrregularUiModelMapper,
    private val rebookedMapper: BookingCardsMapper,
    private val solutionFactory: IrregSolutionSectionFactory,
    private val moreInfoFactory: ScenarioUiModelFactory,
    private val otherOptionsMapper: RebookedBoundMapper,
    private val refundBuilder: BookingsSectionBuilder,
) {

    /**
     * The other options section gets only bookingsData.rebookedBoundId, and the more info section
     * gets only the bound; the affected, rebooked, solution and refund sections each get the whole
     * bookings data.
     */
    fun toUiModel(bound: Bound, bookingsData: IrregularBookingsData) = IrregularityUiModel(
        irregScenarioMapper.classify(bound),
        IrregScreenUiModel(
            title = helper.createTitleText(ResourceIds.irregTitle),
            affectedItems = affectedMapper.map(bound, bookingsData),
            rebookItems = rebookedMapper.buildCards(bound, bookingsData),
            solutionItems = solutionFactory.buildSection(bound, bookingsData),
            moreInfoItems = moreInfoFactory.createUiModel(bound),
            otherOptionsItems = otherOptionsMapper.mapRebookedSection(bound, bookingsData.rebookedBoundId),
            refundItems = refundBuilder.buildSection(bound, bookingsData),
        )
    )
}
