// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk.capture

/** The engine's capture context, created from a licence key. */
class NativeDataCaptureContext(val licenseKey: String)
