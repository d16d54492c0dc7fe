/*
 * Builds a LanteRaUiModel from three false flags, three literal strings and the result of
 * createPreviewModel().
 */
package ralbero

import lantera.LanteRaUiModel
import previews.createPreviewModel

object RalbeRoFactory {

    fun createDefaultConfig(): LanteRaUiModel {
        return LanteRaUiModel(
            false,
            false,
            "onBoardWifiUrl",
            "inflightEntertainmentUrl",
            false,
            "operatingAirlineForTracking",
            createPreviewModel()
        )
    }
}
