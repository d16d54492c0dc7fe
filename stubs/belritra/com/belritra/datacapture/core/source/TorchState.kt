// Stand-in for the Belritra data-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.source

/** The camera's torch. */
enum class TorchState {
    OFF,
    ON,
    AUTO,
}
