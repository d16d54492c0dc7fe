package mds

/**
 * The app version each kind of reference data (airports, lounges, airlines) was last downloaded
 * with, and the language of the stored reference data.
 */
interface MdsStorage {

    var airportVersion: String

    var loungeVersion: String

    var airlineVersion: String

    var currentMdsLanguage: String?
}
