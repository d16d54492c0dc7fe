/*
 * An unchecked exception whose message lists the PNRs of trips that failed to refresh.
 */
package com.ixlelia.lhgroupapp.domain.exception.trip

class TripsFailedToRefreshException(val pnrs: List<String>) :
    RuntimeException("Some trips failed to refresh: $pnrs")
