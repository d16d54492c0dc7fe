// Stand-in for the Belritra data-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.module.source

/** The camera's edge enhancement mode. */
enum class NativeEdgeEnhancement {
    OFF,
    FAST,
    HIGH_QUALITY,
}
