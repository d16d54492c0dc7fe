package boarding.model

import androidx.annotation.DrawableRes
import app.boardingpass4.BoardingPassId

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
) : BaseUiModel
