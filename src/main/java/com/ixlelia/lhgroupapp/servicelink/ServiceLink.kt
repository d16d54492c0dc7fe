/*
 * Represents the places a link can lead to as a sealed hierarchy: fixed screens are singleton
 * objects, and cases that carry values are data classes. Several data classes have a companion
 * parser that builds the case either from a string argument map or from the query parameters of an
 * Android Uri. Payment links are split into booking, servicing or unknown by looking for a
 * "://paymenthub/" prefix in the link text. The outer companion turns a flight key into a FlightId
 * with regular expressions and a yyyy-MM-dd formatter, and CheckInOpenLink's parser depends on it.
 * Each concrete case overrides toString with a short name followed by its values.
 */
package com.ixlelia.lhgroupapp.servicelink

import android.net.Uri
import androidx.annotation.Keep
import app.booking3.FlightNumber
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import deeplink.firstMatch
import deeplink.readArg
import flight.model.FlightId
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

@Keep
sealed class ServiceLink {
    /**
     * An object has a single instance, so the fixed hash value stays consistent with equals();
     * each object uses its own constant.
     */
    object HomeLink : ServiceLink() {
        override fun toString(): String {
            return "Home"
        }

        override fun hashCode(): Int {
            return 1532074901
        }
    }

    object BookLink : ServiceLink() {
        override fun toString(): String {
            return "Book"
        }

        override fun hashCode(): Int {
            return 1531896223
        }
    }

    object MyFlightsLink : ServiceLink() {
        override fun toString(): String {
            return "MyFlights"
        }

        override fun hashCode(): Int {
            return -2085472831
        }
    }

    object ProfileLink : ServiceLink() {
        override fun toString(): String {
            return "Profile"
        }

        override fun hashCode(): Int {
            return -1976115405
        }
    }

    object ContactLink : ServiceLink() {
        override fun toString(): String {
            return "Contact"
        }

        override fun hashCode(): Int {
            return -715163222
        }
    }

    object CodeOfConductLink : ServiceLink() {
        override fun toString(): String {
            return "CodeOfConduct"
        }

        override fun hashCode(): Int {
            return 1378948618
        }
    }

    object PrivacyPolicyLink : ServiceLink() {
        override fun toString(): String {
            return "PrivacyPolicy"
        }

        override fun hashCode(): Int {
            return -802327324
        }
    }

    object FeedbackLink : ServiceLink() {
        override fun toString(): String {
            return "Feedback"
        }

        override fun hashCode(): Int {
            return -319273157
        }
    }

    object MessageCenterLink : ServiceLink() {
        override fun toString(): String {
            return "MessageCenter"
        }

        override fun hashCode(): Int {
            return -75571898
        }
    }

    object HelpCenterLink : ServiceLink() {
        override fun toString(): String {
            return "HelpCenter"
        }

        override fun hashCode(): Int {
            return -1780442836
        }
    }

    object MoreMenuLink : ServiceLink() {
        override fun toString(): String {
            return "MoreMenu"
        }

        override fun hashCode(): Int {
            return -346919414
        }
    }

    /**
     * As a data class, its equality and hash use all three constructor values, so two links that
     * differ only in count are not equal.
     */
    data class ShortcutBoardingPassLink(val boundId: String, val flightId: String, val count: Int) : ServiceLink() {
        override fun toString(): String {
            return "ShortcutBoardingPass(boundId=$boundId, flightId=$flightId, count=$count)"
        }

        companion object ShortcutBoardingPassLinkParser {
            /**
             * The count comes from the "n" argument, and "3" becomes 3; toInt throws
             * NumberFormatException for text that is not a whole number, such as "" or "two".
             */
            fun parse(args: Map<String, String>): ShortcutBoardingPassLink {
                val boundId = args.readArg("boundId")
                val flightId = args.readArg("flightId")
                val count = args.readArg("n").toInt()
                return ShortcutBoardingPassLink(boundId, flightId, count)
            }
        }
    }

    data class ShortcutCheckInLink(val boundId: String, val flightId: String) : ServiceLink() {
        override fun toString(): String {
            return "ShortcutCheckIn(boundId=$boundId, flightId=$flightId)"
        }

        companion object ShortcutCheckInLinkParser {
            fun parse(args: Map<String, String>): ShortcutCheckInLink {
                val boundId = args.readArg("boundId")
                val flightId = args.readArg("flightId")
                return ShortcutCheckInLink(boundId, flightId)
            }
        }
    }

    /**
     * Keeps the whole Uri unparsed, so any reading of its parts happens where the link is handled.
     */
    data class TalteRioLink(val uri: Uri) : ServiceLink() {
        override fun toString(): String {
            return "TalteRioLink(uri=$uri)"
        }
    }

    data class NorriNoLink(val uri: Uri) : ServiceLink() {
        override fun toString(): String {
            return "NorriNoLink(uri=$uri)"
        }
    }

    /**
     * Subclasses pass their values up to here and also keep their own private copies, so
     * partnerId() and encryptedData() read this class's copy, while data-class equality and
     * toString use the subclass copy.
     */
    sealed class PartnerLink(private val partnerIdValue: String, private val encryptedDataValue: String) : ServiceLink() {
        open fun partnerId() = partnerIdValue
        open fun encryptedData() = encryptedDataValue

        /**
         * Equality, hashing and copy come from the two private constructor values; toString prints
         * the encrypted data text exactly as stored.
         */
        data class ManageMyBookingLink(private val partnerIdValue: String, private val encryptedDataValue: String) : PartnerLink(partnerIdValue, encryptedDataValue) {
            override fun toString(): String {
                return "ManageMyBooking(partnerId=$partnerIdValue, encryptedData=$encryptedDataValue)"
            }
        }

        data class CheckInLink(private val partnerIdValue: String, private val encryptedDataValue: String) : PartnerLink(partnerIdValue, encryptedDataValue) {
            override fun toString(): String {
                return "CheckIn(partnerId=$partnerIdValue, encryptedData=$encryptedDataValue)"
            }
        }
    }

    data class PerfectMomentAncillaryLink(
        val boundId: String,
        val flightId: String,
        val decisionId: String,
        val wayOfEntry: String,
        val tripPnr: String,
        val pmaState: String
    ) : ServiceLink() {

        override fun toString(): String {
            return "PerfectMomentAncillary(boundId=$boundId, flightId=$flightId, decisionId=$decisionId, wayOfEntry=$wayOfEntry, tripPnr=$tripPnr, pmaState=$pmaState)"
        }

        companion object PerfectMomentAncillaryLinkParser {
            /**
             * Each missing query parameter becomes an empty string, so no field is ever null;
             * getQueryParameter returns the decoded value and, for a repeated key, only the first
             * one.
             */
            fun parse(link: Uri): PerfectMomentAncillaryLink {
                val boundId: String = link.getQueryParameter("boundId") ?: ""
                val flightId: String = link.getQueryParameter("flightId") ?: ""
                val decisionId: String = link.getQueryParameter("decisionId") ?: ""
                val wayOfEntry: String = link.getQueryParameter("wayOfEntry") ?: ""
                val tripPnr: String = link.getQueryParameter("tripPnr") ?: ""
                val pmaState: String = link.getQueryParameter("pmaState") ?: ""

                return PerfectMomentAncillaryLink(
                    boundId = boundId,
                    flightId = flightId,
                    decisionId = decisionId,
                    wayOfEntry = wayOfEntry,
                    tripPnr = tripPnr,
                    pmaState = pmaState,
                )
            }
        }
    }

    /**
     * Unlike PartnerLink.ManageMyBookingLink, this carries no partner id or data.
     */
    object EmptyManageMyBookingLink : ServiceLink() {
        override fun toString(): String {
            return "EmptyManageMyBooking"
        }

        override fun hashCode(): Int {
            return 498378449
        }
    }

    object EmptyCheckInLink : ServiceLink() {
        override fun toString(): String {
            return "EmptyCheckIn"
        }

        override fun hashCode(): Int {
            return 708923126
        }
    }

    /**
     * The concrete payment cases shown are built by PaymentLinkParser; the two hub cases are
     * tagged LH_HUB and the not-specified case is tagged REF_X.
     */
    sealed class PaymentLink: ServiceLink() {

        data class UnknownPaymentLink(val link: Uri) : PaymentLink() {
            override fun toString(): String {
                return "Unknown(link=$link)"
            }
        }

        companion object PaymentLinkParser {
            /**
             * The link is matched as plain text against prefixes built from its own scheme, so the
             * check works whatever the scheme is; for example, if the text continues
             * "/confirm?a=1" after "://paymenthub/booking", then stringParameters is
             * "/confirm?a=1".
             */
            fun parse(link: Uri): PaymentLink {
                val linkString = link.toString()
                val bookingPrefix = link.scheme + "://paymenthub/booking"
                val servicingPrefix = link.scheme + "://paymenthub/servicing"

                // The booking prefix is tried first; contains() accepts the prefix anywhere in the
                // text, and substringAfter keeps everything after its first occurrence, including
                // an empty remainder.
                return when {
                    linkString.contains(bookingPrefix) -> BookingPaymentLink(linkString.substringAfter(bookingPrefix), PaymentConfirmationType.LH_HUB)
                    linkString.contains(servicingPrefix) -> ManageMyBookingPaymentLink(linkString.substringAfter(servicingPrefix), PaymentConfirmationType.LH_HUB)
                    else -> UnknownPaymentLink(link)
                }
            }

            /**
             * Scheme and host are ignored, and only path and query are kept; a path of "/p" with a
             * query of "a=1" gives "/p?a=1".
             */
            fun notSpecified(link: Uri): PaymentLink {
                // A missing path or query is written as empty text, and "?" is always added
                // even when there is no query.
                return NotSpecifiedPaymentLink(link.path.orEmpty() + "?" + link.query.orEmpty(), PaymentConfirmationType.REF_X)
            }
        }

        data class BookingPaymentLink(val stringParameters: String, val paymentConfirmationType: PaymentConfirmationType) : PaymentLink() {
            override fun toString(): String {
                return "Booking(stringParameters=$stringParameters, paymentConfirmationType=$paymentConfirmationType)"
            }
        }

        data class ManageMyBookingPaymentLink(val stringParameters: String, val paymentConfirmationType: PaymentConfirmationType) : PaymentLink() {
            override fun toString(): String {
                return "ManageMyBooking(stringParameters=$stringParameters, paymentConfirmationType=$paymentConfirmationType)"
            }
        }

        data class NotSpecifiedPaymentLink(val stringParameters: String, val paymentConfirmationType: PaymentConfirmationType) : PaymentLink() {
            override fun toString(): String {
                return "NotSpecified(stringParameters=$stringParameters, paymentConfirmationType=$paymentConfirmationType)"
            }
        }
    }

    /**
     * Its toString prefix "Unknown(" is the same one UnknownPaymentLink uses, so log text alone
     * does not tell the two apart.
     */
    data class UnknownLink(val value: String) : ServiceLink() {
        override fun toString(): String {
            return "Unknown(value=$value)"
        }
    }

    data class CheckInOpenLink(
        val flightId: FlightId
    ) : ServiceLink() {

        override fun toString(): String {
            return "CheckInOpen(flightId=$flightId)"
        }

        companion object CheckInOpenLinkParser {
            /**
             * Delegates to the private parse in the outer companion, which this nested class can
             * call; any exception thrown there while reading the flight key passes through
             * unchanged.
             */
            fun parse(args: Map<String, String>): CheckInOpenLink {
                val flightId = ServiceLink.parse(args)
                return CheckInOpenLink(flightId)
            }
        }
    }

    data class FlightDetailsLink(
        val boundId: String,
        val flightId: String,
        val wayOfEntry: String
    ) : ServiceLink() {

        override fun toString(): String {
            return "FlightDetails(boundId=$boundId, flightId=$flightId, wayOfEntry=$wayOfEntry)"
        }

        companion object FlightDetailsLinkParser {
            /**
             * Works like PerfectMomentAncillaryLinkParser: missing parameters become empty strings
             * and repeated keys yield their first decoded value.
             */
            fun parse(link: Uri): FlightDetailsLink {
                val boundId: String = link.getQueryParameter("boundId") ?: ""
                val flightId: String = link.getQueryParameter("flightId") ?: ""
                val wayOfEntry: String = link.getQueryParameter("wayOfEntry") ?: ""

                return FlightDetailsLink(
                    boundId = boundId,
                    flightId = flightId,
                    wayOfEntry = wayOfEntry
                )
            }
        }
    }

    companion object {

        private val flightDateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
        /**
         * The patterns are not anchored, so each one finds its value anywhere in the key: the
         * carrier is the first pair of capitals, the number is the first run of up to four digits,
         * and the date allows a one-digit day.
         */
        private val airlineCode = Regex("([A-Z]){2}")
        private val number = Regex("\\d{1,4}")
        private val airportCode = Regex("([A-Z]){3}")
        private val flightDate = Regex("\\d{4}-\\d{2}-\\d{1,2}")

        // Reads airline, flight number, date and the first two airport codes (origin, destination) from the flight key.
        private fun parse(args: Map<String, String>): FlightId {
            // Despite the variable name, the key is never parsed as JSON; only the regular
            // expressions below read it.
            val jsonString = args.readArg("flightKey")

            // Order inside the key matters: for text "XY 12 AAA BBB" plus a date, carrier is "XY",
            // flightNo is "12", and the airports are "AAA" then "BBB"; if the date came before the
            // number, flightNo would be the first four digits of the year.
            val carrier = airlineCode.firstMatch(jsonString)
            val flightNo = number.firstMatch(jsonString)
            val departureDate = flightDate.firstMatch(jsonString)
            // findAll returns non-overlapping matches from left to right; if fewer than two
            // three-capital runs exist, next() throws NoSuchElementException.
            val airportCodes = airportCode.findAll(jsonString).iterator()
            val from = airportCodes.next().value
            val to = airportCodes.next().value

            // parseLocalDate throws IllegalArgumentException for text that passes the regex but is
            // not a real date, such as one with month 13.
            return FlightId(
                flightNumber = FlightNumber(
                    airlineIata = carrier,
                    number = flightNo,
                ),
                flightDate = flightDateFormatter.parseLocalDate(departureDate),
                departureAirportIataCode = from,
                arrivalAirportIataCode = to
            )
        }
    }

}
