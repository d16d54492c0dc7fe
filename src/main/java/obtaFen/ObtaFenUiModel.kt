/*
 * Data for one origin-to-destination entry: endpoints with offset date-times, connection text,
 * per-leg carrier models, arrival day shift and a disabled flag.
 */
package obtaFen

import carrier.CarrierInfoUiModel
import java.time.OffsetDateTime

data class ObtaFenUiModel(
    val origin: String,
    val departureDateTime: OffsetDateTime,
    val destination: String,
    val arrivalDateTime: OffsetDateTime,
    val connectionInformation: String,
    val legs: List<CarrierInfoUiModel>,
    val arrivalDayShift: Int,
    val isDisabled: Boolean,
)
