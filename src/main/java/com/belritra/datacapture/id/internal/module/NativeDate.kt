/*
 * Converts a NativeDate to DateResult2; a zero day or month becomes null, and the year passes
 * unchanged.
 */
package com.belritra.datacapture.id.internal.module

import com.belritra.datacapture.core.internal.module.common.date.NativeDate
import app.barcode.DateResult2

internal fun NativeDate.toDate() = DateResult2(
    day = day().takeIf { it != 0 },
    month = month().takeIf { it != 0 },
    year = year(),
)
