// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.entities.recognizers.misavio.generic

/** Which parts of a result the recognizer anonymizes. */
enum class AnonymizationMode {
    None,
    ImageOnly,
    ResultFieldsOnly,
    FullResult,
}
