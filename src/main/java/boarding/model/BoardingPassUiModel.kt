package boarding.model

import androidx.annotation.DrawableRes
import app.boardingpass4.BoardingPassId
import app.resource.DrawableIds

/**
 * A boarding pass placeholder: its type with the title (none for fetching and rendering), body
 * and action texts, and the action icon (none when there is no action).
 */
data class BoardingPassUiModel(
    override val boardingPassId: BoardingPassId,
    override val passengerUiModel: FlightPassengerUiModel,
    val boardingPassType: BoardingPassType,
    val titleText: String?,
    val bodyText: String,
    val actionText: String,
    @DrawableRes val actionIcon: Int? = null,
) : BaseUiModel {

    /* What the placeholder card (lorvato.boardingpass.placeholder) draws. */

    /** A pass that can't be had (unavailable title): the card shows the error icon. */
    val isError: Boolean
        get() = boardingPassType == BoardingPassType.NOT_LOADED || boardingPassType == BoardingPassType.HTML_ERROR ||
            boardingPassType == BoardingPassType.AIRLINE_OUTSIDE_OF_GROUP

    /** A pass on its way (fetching, rendering): the card shows the loading animation. */
    val isVisible: Boolean get() = boardingPassType == BoardingPassType.FETCHING || boardingPassType == BoardingPassType.RENDERING

    @get:DrawableRes
    val errorIconRes: Int get() = DrawableIds.errorIcon

    val titleRes: String? get() = titleText

    val subtitleRes: String get() = bodyText

    val isButtonVisible: Boolean get() = actionText.isNotEmpty()

    val buttonRes: String get() = actionText
}
