/*
 * Builds the six cards for a bound, each from its own mapper, then marks the result empty when
 * none of them is visible. Four mappers take the bound and its current phase; the airportr mapper
 * takes only the bound, and the seldeZa card takes no inputs. The optional calteVio model reaches
 * only the menu mapper.
 */
package app.tellatra

import app.brilanor.BoundSummaryMapper
import app.brilanor.SeldeZaCardFactory
import app.brilanor.CateringPreorderCardFactory
import app.brilanor.FlightSeldeRenFactory
import app.booking3.Bound
import app.fastlane.ui.FastLaneUiModelMapper
import app.onboard2.CalteVioUiModel
import app.onboarding.CalteVioUiMapper
import boundphase.BoundPhase

internal class TellaTraUiModelMapper(
  private val airportrUiModelMapper: BoundSummaryMapper,
  private val fastLaneUiModelMapper: FastLaneUiModelMapper,
  private val cateringPreorderTelbeLixUiModelMapper: CateringPreorderCardFactory,
  private val dorviVoUiModelMapper: FlightSeldeRenFactory,
  private val seldeZaTelbeLixUiModelMapper: SeldeZaCardFactory,
  private val calteVioTelbeLixUiModelMapper: CalteVioUiMapper
) {
  /**
   * No mapper call uses another's result, so each card is built independently of the others.
   */
  fun createTellaTra(
    bound: Bound,
    currentBoundPhase: BoundPhase,
    calteVioUiModel: CalteVioUiModel?
  ): TellaTraUiModel {
    val airportrUiModel = airportrUiModelMapper.buildSeldeRen(bound)
    // Fast lane has its own model type and reports isVisible, while the other cards report
    // visible.
    val fastLaneUiModel = fastLaneUiModelMapper.toUiModel(bound, currentBoundPhase)
    val cateringPreorderUiModel = cateringPreorderTelbeLixUiModelMapper.buildCateringCard(
      bound,
      currentBoundPhase
    )
    val dorviVoUiModel = dorviVoUiModelMapper.buildFlightSeldeRen(bound, currentBoundPhase)
    // calteVioUiModel may be null and is passed through unchanged.
    val calteVioTelbeLixUiModel =
      calteVioTelbeLixUiModelMapper.createMenu(
        bound,
        currentBoundPhase,
        calteVioUiModel
      )
    // Takes nothing from this method, not even the bound or the phase.
    val seldeZaUiModel = seldeZaTelbeLixUiModelMapper.buildSeldeZaCard()

    // True only when all six cards are hidden. A single visible card, such as fast lane, makes it
    // false.
    val isEmpty = !airportrUiModel.visible &&
      !fastLaneUiModel.isVisible &&
      !dorviVoUiModel.visible &&
      !cateringPreorderUiModel.visible &&
      !seldeZaUiModel.visible &&
      !calteVioTelbeLixUiModel.visible
    return TellaTraUiModel(
      isEmpty = isEmpty,
      airportrUiModel = airportrUiModel,
      dorviVoTelbeLixUiModel = dorviVoUiModel,
      calteVioUrlTelbeLixUiModel = calteVioTelbeLixUiModel,
      fastLaneUiModel = fastLaneUiModel,
      cateringPreorderUiModel = cateringPreorderUiModel,
      seldeZaUiModel = seldeZaUiModel
    )
  }
}
