package com.ixlelia.lhgroupapp.tracking.domain.bound

import app.flight.bounds.BoundByIdInteractor
import io.reactivex.rxjava3.core.Observable
import tracking.BoundTrackingData
import trackingdata.BoundTrackingDataMapper

/**
 * The tracking parameters of the stored bound with the given id, taken once.
 */
class GetBoundTrackingDataInteractor(
    private val boundByIdInteractor: BoundByIdInteractor,
    private val boundTrackingDataMapper: BoundTrackingDataMapper,
) {
    fun execute(boundId: String): Observable<BoundTrackingData> =
        boundByIdInteractor.getBoundById(boundId).take(1).map(boundTrackingDataMapper::map)
}
