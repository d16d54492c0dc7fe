package com.ixlelia.lhgroupapp.servicelink

import android.net.Uri
import bC.s_2

internal fun truncateLink(
    uri: Uri?,
    length: Int = 50
): String {
    // A null uri never reaches s_2.u1.
    val truncated = uri?.let { s_2.u1(it.toString(), length) }
    // A null uri yields an empty string, so callers always get non-null text.
    return truncated ?: ""
}
