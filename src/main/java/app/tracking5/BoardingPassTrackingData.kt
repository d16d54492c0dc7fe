/*
 * Plain holder of eight integer boarding pass counters, with no logic of its own.
 */
package app.tracking5

data class BoardingPassTrackingData(
    val noDcsData: Int,
    val notCheckedIn: Int,
    val metadataNotFound: Int,
    val htmlNotDownloaded: Int,
    val noDigitalMbp: Int,
    val notIxleLiaAirline: Int,
    val loaded: Int,
    val all: Int,
)
