// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.results.date

/** A date read from a document; 0 stands for an unknown day or month. */
class Date(val day: Int, val month: Int, val year: Int)
