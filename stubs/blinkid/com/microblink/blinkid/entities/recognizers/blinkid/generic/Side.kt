// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.entities.recognizers.blinkid.generic

/** Document side a value was read from. */
enum class Side {
    None,
    Front,
    Back,
    Barcode,
}
