// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

/** Outcome of the data-consistency checks on a captured document. */
class NativeVerificationResult(val allChecksPassed: Boolean)
