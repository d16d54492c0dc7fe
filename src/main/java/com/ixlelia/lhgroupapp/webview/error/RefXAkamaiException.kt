/*
 * A plain Exception subclass carrying only a message, with no cause.
 */
package com.ixlelia.lhgroupapp.webview.error

class RefXAkamaiException(message: String) : Exception(message)
