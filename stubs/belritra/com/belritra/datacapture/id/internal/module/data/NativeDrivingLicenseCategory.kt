// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.id.data.*
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.module.common.date.NativeDate

/** One vehicle category of a driving licence. */
class NativeDrivingLicenseCategory {
    var code: String = ""
    var dateOfIssue: NativeDate? = null
    var dateOfExpiry: NativeDate? = null
}
