package selector

import app.booking3.Flight

/**
 * The flight of a bound whose anomaly matters most, with what the bound card shows about it:
 * whether it carries a disruption now, whether it was disrupted or rebooked and departed within
 * the last 10 days, and whether its timing (delayed, next information) needs the anomaly info box.
 */
data class AnomalyFlight(
    val flight: Flight,
    val hasAnomaly: Boolean,
    val hasAnomalyInLast10Days: Boolean,
    val requiresAnomalyInfoBox: Boolean,
)
