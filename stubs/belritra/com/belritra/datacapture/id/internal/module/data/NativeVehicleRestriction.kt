// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.id.data.*
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.module.common.date.NativeDate

/** A vehicle restriction read from a barcode. */
class NativeVehicleRestriction {
    var vehicleCode: String = ""
    var vehicleRestriction: String = ""
    var dateOfIssue: NativeDate = NativeDate.create(0, 0, 0)
}
