package lantera

import cysatix.CysaTixSearchUiModel

data class LanteRaUiModel(
    val showRotationsButton: Boolean,
    val showOnBoardWifi: Boolean,
    val onBoardWifiUrl: String,
    val inFlightEntertainmentUrl: String,
    val showInFlightEntertainment: Boolean,
    val operatingAirlineForTracking: String,
    val cysaTixSearchUiModel: CysaTixSearchUiModel,
) {
    /**
     * True when at least one link would render. It mirrors the four conditions checked in
     * LanteRa, so change both together.
     */
    val hasAnyLink = showRotationsButton ||
            cysaTixSearchUiModel.isAircraftTrackingVisible() ||
            showOnBoardWifi ||
            showInFlightEntertainment
    /**
     * Recomputed on every read from the tracking model.
     */
    val canShowRotations: Boolean
        get() = cysaTixSearchUiModel.shouldShowAircraftTracking(showRotationsButton)
}
