// Stand-in for the Belritra data-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.module.source

/** The camera's noise reduction mode. */
enum class NativeNoiseReduction {
    OFF,
    FAST,
    HIGH_QUALITY,
}
