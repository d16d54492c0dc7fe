/*
 * Receives tracking callbacks from a service list: list shown, lounge selected, item clicked and
 * page viewed. Each callback carries optional BoundTrackingData.
 */
package app.servicelist.tracking

import tracking.BoundTrackingData

interface ListTrackingListener {

    fun onServiceListShown(index: Int, listSize: Int, noServicesFound: Boolean, metadata: BoundTrackingData?)

    fun onLoungeSelected(loungeType: String, metadata: BoundTrackingData?)

    fun onItemClicked(index: Int, listSize: Int, metadata: BoundTrackingData?)

    fun onPageViewed(metadata: BoundTrackingData?)
}
