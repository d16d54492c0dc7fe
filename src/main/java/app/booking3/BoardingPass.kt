/*
 * Joins boarding pass metadata with its HTML text and pkpass file, both of which are mutable and
 * nullable.
 */
package app.booking3

import app.booking.AppConfig
import java.io.File

data class BoardingPass(
    val data: BoardingPassMetadata,
    var html: String?,
    var pkpass: File?
) {
    /**
     * Computed once at construction from data, so later changes to html or pkpass do not affect
     * it.
     */
    val iataCodeFlightNumber = data.iataCodeFlightNumber

    /**
     * When AppConfig.isDebug() is false, html and pkpass are masked, while data prints through its
     * own masking toString.
     */
    override fun toString(): String {
        return if (AppConfig.isDebug()) {
            "BoardingPass(data=$data, html=$html, pkpass=$pkpass, iataCodeFlightNumber='$iataCodeFlightNumber')"
        } else {
            "BoardingPass(data=$data, html=█████, pkpass=█████, iataCodeFlightNumber='$iataCodeFlightNumber')"
        }
    }
}
