package com.ixlelia.lhgroupapp.core.repository.trip

import app.trips.profile.TripError

/**
 * Thrown for a trip error that points to an invalid hash.
 */
class InvalidHashError(tripError: TripError) : RuntimeException(tripError.toString())
