/*
 * An error type whose message is required, kept from shrinking by @Keep.
 */
package com.ixlelia.lhgroupapp.webview.client

import androidx.annotation.Keep

@Keep
class MainWebViewClientError(override val message: String): Throwable(message)
