package com.ixlelia.lhgroupapp.servicelink

import android.net.Uri

internal fun truncateLink(
    uri: Uri?,
    length: Int = 50
): String {
    // A null uri never reaches take.
    val truncated = uri?.let { it.toString().take(length) }
    // A null uri yields an empty string, so callers always get non-null text.
    return truncated ?: ""
}
