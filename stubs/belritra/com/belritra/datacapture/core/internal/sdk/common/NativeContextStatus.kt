// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk.common

/** The engine's status of a capture context. */
class NativeContextStatus(val code: Int, val message: String) {
    val isValid: Boolean get() = code == 1
}
