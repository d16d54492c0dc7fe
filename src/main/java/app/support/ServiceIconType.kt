/*
 * Pairs each service icon drawable with the icon id strings that select it. An entry may list
 * several ids, and DEFAULT carries the id "default".
 */
package app.support

import app.resource.DrawableIds

/**
 * iconId is a vararg array, so a single entry can match more than one id string.
 */
internal enum class ServiceIconType(
    val drawableId: Int,
    vararg val iconId: String
) {
    ARROWS_SWAP(
        drawableId = DrawableIds.iconArrowsSwap,
        "arrows_exchange"
    ),
    MILEAGE_ACCRUAL(
        drawableId = DrawableIds.iconMileageAccrual,
        "mileage_accrual"
    ),
    AIRPLANE_OUTBOUND(
        drawableId = DrawableIds.iconAirplaneOutbound,
        "airplane_outbound"
    ),
    BAGGAGE(
        drawableId = DrawableIds.iconBaggage,
        "baggage"
    ),
    BOARDING_PASSES(
        drawableId = DrawableIds.iconBoardingPasses,
        "calendar_rebook_positive"
    ),
    DISPLAY_AIRPLANE_FLIGHT_MONITOR(
        drawableId = DrawableIds.iconFlightMonitor,
        "display_airplane_flightmonitor"
    ),
    PRODUCT_MANAGEMENT(
        drawableId = DrawableIds.iconProductManagement,
        "product_management"
    ),
    /**
     * Both "info" and "flight_irreg" map to this same icon.
     */
    FLIGHT_IRREG(
        drawableId = DrawableIds.iconFlightIrreg,
        "info", "flight_irreg"
    ),
    WHEELCHAIR(
        drawableId = DrawableIds.iconWheelchair,
        "wheelchair"
    ),
    DEFAULT(
        drawableId = DrawableIds.iconDefault,
        "default"
    )

}
