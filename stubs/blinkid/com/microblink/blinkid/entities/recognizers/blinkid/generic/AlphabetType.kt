// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.entities.recognizers.blinkid.generic

/** Alphabet of a read value. */
enum class AlphabetType {
    Latin,
    Arabic,
    Cyrillic,
    Greek,
}
