package app.strings

import resources.R

/**
 * Texts of the lannetix status badge, one for each status it shows in words.
 */
object StringIds {
    val lannetixStatusNotConnected = R.string.lannetix_status_not_connected
    val lannetixStatusInternetUnavailable = R.string.lannetix_status_internet_unavailable
    val lannetixStatusBookableNow = R.string.lannetix_status_bookable_now
    val lannetixStatusOnline = R.string.lannetix_status_online
}
