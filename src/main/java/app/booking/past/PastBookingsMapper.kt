package app.booking.past

/**
 * Maps the profile's past bookings for the past-bookings list. ProfileTripsNetworkProvider holds
 * one but maps no past bookings yet: its getAuthPnrData answers an empty list.
 */
class PastBookingsMapper
