package boarding.placeholder

import boarding.model.BaseUiModel
import boarding.model.BoardingPassType
import boarding.model.BoardingPassUiModel

/**
 * Class to map placeholder ui model while rendering of boarding passes.
 *
 * @property boardingPassPlaceHolderTextProvider a class that provides translatable texts for boarding pass placeholders.
 */
class RenderingPlaceHolderMapper(
    private val boardingPassPlaceHolderTextProvider: BoardingPassPlaceHolderTextProvider
) {
    /**
     * Creates a [BoardingPassUiModel] of the rendering type based on the given [BaseUiModel].
     */
    fun toRenderingUiModel(baseUiModel: BaseUiModel): BoardingPassUiModel {
        // The id and passenger come from the existing model and are not rebuilt, so no flight or
        // booking data is needed.
        val boardingPassId = baseUiModel.boardingPassId
        val passengerUiModel = baseUiModel.passengerUiModel
        val type = BoardingPassType.RENDERING
        // The airline name and code are empty because the RENDERING text ignores them. The title
        // is null for this type.
        return BoardingPassUiModel(
            boardingPassId = boardingPassId,
            passengerUiModel = passengerUiModel,
            boardingPassType = type,
            titleText = boardingPassPlaceHolderTextProvider.getTitle(type),
            bodyText = boardingPassPlaceHolderTextProvider.getText(
                passengerUiModel.firstName,
                passengerUiModel.lastName,
                type,
                "",
                ""
            ),
            actionText = ""
        )
    }
}
