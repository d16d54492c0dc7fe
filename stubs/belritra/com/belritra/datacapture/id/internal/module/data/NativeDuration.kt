// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

import com.belritra.datacapture.id.data.*


/** A duration in days, months and years. */
class NativeDuration {
    var days: Int = 0
    var months: Int = 0
    var years: Int = 0
}
