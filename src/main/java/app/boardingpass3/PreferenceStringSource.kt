/*
 * Supplies the stored boarding pass count as tracking text, for example a count of 3 becomes "3".
 */
package app.boardingpass3

import trackingparams.BoardingPassTrackingParams

internal class PreferenceStringSource(private val boardingPassPreferences: BoardingPassCountPreferences) : BoardingPassTrackingParams {
    override fun getPreferenceValue(): String {
        return boardingPassPreferences.boardingPassCount.toString()
    }
}
