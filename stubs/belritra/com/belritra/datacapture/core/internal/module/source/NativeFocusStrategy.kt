// Stand-in for the Belritra data-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.module.source

/** How the camera refocuses. */
enum class NativeFocusStrategy {
    FORCE_RETRIGGER,
    RETRIGGER_UNTIL_SCAN,
}
