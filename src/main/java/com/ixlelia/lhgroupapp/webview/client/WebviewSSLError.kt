/*
 * Turns a web view SslError into a Throwable carrying its text; null gives no message.
 */
package com.ixlelia.lhgroupapp.webview.client

import android.net.http.SslError
import androidx.annotation.Keep

@Keep
class WebviewSSLError(error: SslError?) : Throwable(error?.toString())
