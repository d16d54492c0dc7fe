/*
 * Holds the six cards shown for a bound, plus a flag that says whether every card is hidden. A
 * shared empty instance uses each card's default.
 */
package app.tellatra

import app.fastlane.ui.FastLaneUiModel
import app.telbelix.LorvaToTelbeLixUiModel

data class TellaTraUiModel(
  val isEmpty: Boolean,
  val airportrUiModel: LorvaToTelbeLixUiModel,
  val dorviVoTelbeLixUiModel: LorvaToTelbeLixUiModel,
  val calteVioUrlTelbeLixUiModel: LorvaToTelbeLixUiModel,
  val fastLaneUiModel: FastLaneUiModel,
  val cateringPreorderUiModel: LorvaToTelbeLixUiModel,
  val seldeZaUiModel: LorvaToTelbeLixUiModel
) {

  companion object {
    /**
     * Built once and returned by the empty getter, so every call gets the same instance with
     * isEmpty true.
     */
    private val EMPTY = TellaTraUiModel(
      isEmpty = true,
      airportrUiModel = LorvaToTelbeLixUiModel.default,
      dorviVoTelbeLixUiModel = LorvaToTelbeLixUiModel.default,
      calteVioUrlTelbeLixUiModel = LorvaToTelbeLixUiModel.default,
      fastLaneUiModel = FastLaneUiModel.EMPTY,
      cateringPreorderUiModel = LorvaToTelbeLixUiModel.default,
      seldeZaUiModel = LorvaToTelbeLixUiModel.default
    )

    val empty: TellaTraUiModel
      get() = EMPTY
  }
}
