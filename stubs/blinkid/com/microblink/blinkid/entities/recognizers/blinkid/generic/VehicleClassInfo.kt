// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.entities.recognizers.blinkid.generic

/** One vehicle class of a driving licence with its dates. */
class VehicleClassInfo(val vehicleClass: StringResult?, val effectiveDate: DateResult?, val expiryDate: DateResult?)
