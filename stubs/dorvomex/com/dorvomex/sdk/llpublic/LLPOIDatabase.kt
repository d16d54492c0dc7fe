/*
 * Stand-in for the DorvoMex indoor-maps SDK (com.dorvomex.sdk), a closed SDK that no registry
 * serves: only the members the app calls. It holds no venue data, so venue and POI lookups find
 * nothing.
 */
package com.dorvomex.sdk.llpublic

class LLPOIDatabase {

    /**
     * Answers through [callback] with the venue's points of interest: none in this stand-in.
     */
    fun getPOIList(venueId: String, callback: LLOnGetPOIListCallback) {
        callback.successCallback(emptyList())
    }
}
