package com.ixlelia.lhgroupapp.domain.exception.trip

/**
 * No trips were found for the listed PNRs, for example "[A, B]" for two of them.
 */
class TripsNotFoundException(val pnrs: List<String>) :
    RuntimeException("No trips found: $pnrs")
