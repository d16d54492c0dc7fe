// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.entities.recognizers.blinkid.generic

/** Driving-licence fields: restrictions, endorsements, vehicle class and per-class details. */
class DriverLicenseDetailedInfo {
    var restrictions: StringResult? = null
    var endorsements: StringResult? = null
    var vehicleClass: StringResult? = null
    var vehicleClassesInfo: List<VehicleClassInfo> = emptyList()
}
