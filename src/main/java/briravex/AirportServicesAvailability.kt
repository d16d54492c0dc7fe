package briravex

import app.airport2.AirportServices

/**
 * The airport's services count as available when it reports security waiting times.
 */
fun AirportServices.isAvailable(): Boolean = securityWaitingTimeAvailable
