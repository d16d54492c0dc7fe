/*
 * Holds a single type string, kept from shrinking by @Keep.
 */
package com.ixlelia.lhgroupapp.webview.error

import androidx.annotation.Keep

@Keep
data class UnknownMessage(val type: String)
