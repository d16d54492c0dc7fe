// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.verification

/** Outcome of verifying an AAMVA barcode against the issuer's data. */
class NativeAamvaBarcodeVerifierResult(val allChecksPassed: Boolean)
