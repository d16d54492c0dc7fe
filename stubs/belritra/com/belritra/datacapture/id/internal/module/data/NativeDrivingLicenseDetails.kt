// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.id.data.*
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.module.common.date.NativeDate

/** Driving-licence details of a document. */
class NativeDrivingLicenseDetails {
    var drivingLicenseCategories: List<NativeDrivingLicenseCategory> = emptyList()
    var endorsements: String? = null
    var restrictions: String? = null

    companion object {
        /** Details read by the scanner: a non-empty vehicle class becomes the one category. */
        @JvmStatic
        fun createWithMisaVioData(vehicleClass: String, endorsements: String, restrictions: String): NativeDrivingLicenseDetails =
            NativeDrivingLicenseDetails().also {
                it.drivingLicenseCategories =
                    if (vehicleClass.isEmpty()) emptyList() else listOf(NativeDrivingLicenseCategory().apply { code = vehicleClass })
                it.endorsements = endorsements
                it.restrictions = restrictions
            }
    }
}
