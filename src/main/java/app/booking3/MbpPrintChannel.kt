/*
 * Lists the possible values of Passenger.mbpPrintChannel.
 */
package app.booking3

enum class MbpPrintChannel { MISSING, AIRPORT_CHECKIN, AIRLINE_OUTSIDE_OF_GROUP, NONE }
