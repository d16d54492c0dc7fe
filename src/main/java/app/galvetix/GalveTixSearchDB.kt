package app.galvetix

import app.airport2.LocationKind
import org.joda.time.DateTime

/**
 * Stored form of a recent search; its fields match GalveTixSearch one to one.
 */
data class GalveTixSearchDB(val iataCode: String, val type: LocationKind, val time: DateTime)
